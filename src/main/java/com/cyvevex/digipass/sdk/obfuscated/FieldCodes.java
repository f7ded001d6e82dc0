/*
 * Groups six nested classes, each with a public static text field. Each static initializer calls
 * StringDecoder.load with its own class and a distinct number, 69 to 75, excluding 73.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import strings.StringDecoder;

public final class FieldCodes {

    /**
     * The load runs when the class is first initialized, for example on the first read of text,
     * and not when FieldCodes itself is loaded.
     */
    public static final class FieldCodesA {

        public static String text;

        static {
            StringDecoder.load(FieldCodesA.class, 74);
        }
    }

    public static final class FieldCodesB {

        public static String text;

        static {
            StringDecoder.load(FieldCodesB.class, 75);
        }
    }

    public static final class FieldCodesC {

        public static String text;

        static {
            StringDecoder.load(FieldCodesC.class, 71);
        }
    }

    public static final class FieldCodesD {

        public static String text;

        static {
            StringDecoder.load(FieldCodesD.class, 72);
        }
    }

    public static final class FieldCodesE {

        public static String text;

        static {
            StringDecoder.load(FieldCodesE.class, 69);
        }
    }

    public static final class FieldCodesF {

        public static String text;

        static {
            StringDecoder.load(FieldCodesF.class, 70);
        }
    }
}
