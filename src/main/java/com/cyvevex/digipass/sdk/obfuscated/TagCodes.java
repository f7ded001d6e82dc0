/*
 * Groups six nested classes, each with a public static text field and a static initializer that
 * calls StringDecoder.load with its own class and a distinct even number from 52 to 64.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import strings.StringDecoder;

public final class TagCodes {

    /**
     * The load happens lazily, on the first use of this nested class, not when TagCodes is loaded.
     */
    public static final class TagCodesA {

        public static String text;

        static {
            StringDecoder.load(TagCodesA.class, 64);
        }
    }

    public static final class TagCodesB {

        public static String text;

        static {
            StringDecoder.load(TagCodesB.class, 60);
        }
    }

    public static final class TagCodesC {

        public static String text;

        static {
            StringDecoder.load(TagCodesC.class, 62);
        }
    }

    public static final class TagCodesD {

        public static String text;

        static {
            StringDecoder.load(TagCodesD.class, 56);
        }
    }

    public static final class TagCodesE {

        public static String text;

        static {
            StringDecoder.load(TagCodesE.class, 58);
        }
    }

    public static final class TagCodesF {

        public static String text;

        static {
            StringDecoder.load(TagCodesF.class, 52);
        }
    }
}
