/*
 * Groups four nested classes, each with a static text field and a static initializer that calls
 * StringDecoder.load with its class and one of the numbers 40, 42, 43 or 44.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import strings.StringDecoder;

public final class KeyCodes {

    public static final class KeyCodesA {

        public static String text;

        static {
            StringDecoder.load(KeyCodesA.class, 43);
        }
    }

    public static final class KeyCodesB {

        public static String text;

        static {
            StringDecoder.load(KeyCodesB.class, 42);
        }
    }

    public static final class KeyCodesC {

        public static String text;

        static {
            StringDecoder.load(KeyCodesC.class, 44);
        }
    }

    public static final class KeyCodesD {

        public static String text;

        static {
            StringDecoder.load(KeyCodesD.class, 40);
        }
    }
}
