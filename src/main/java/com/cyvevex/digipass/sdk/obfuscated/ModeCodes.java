/*
 * Groups four nested classes, each with a static text field and a static initializer that calls
 * StringDecoder.load with its class and a number from 48 to 51.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import strings.StringDecoder;

public final class ModeCodes {

    public static final class ModeCodesA {

        public static String text;

        static {
            StringDecoder.load(ModeCodesA.class, 51);
        }
    }

    public static final class ModeCodesB {

        public static String text;

        static {
            StringDecoder.load(ModeCodesB.class, 49);
        }
    }

    public static final class ModeCodesC {

        public static String text;

        static {
            StringDecoder.load(ModeCodesC.class, 48);
        }
    }

    public static final class ModeCodesD {

        public static String text;

        static {
            StringDecoder.load(ModeCodesD.class, 50);
        }
    }
}
