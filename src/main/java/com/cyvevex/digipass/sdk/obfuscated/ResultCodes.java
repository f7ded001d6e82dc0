/*
 * Groups eight nested classes, each with a public static text field and a static initializer that
 * calls StringDecoder.load with its own class and a number from 30 to 38, excluding 36.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import strings.StringDecoder;

public final class ResultCodes {

    /**
     * The initializer runs when the class is first used, for example on the first read of text,
     * and each nested class loads only once per class loader.
     */
    public static final class ResultCodesA {

        public static String text;

        static {
            StringDecoder.load(ResultCodesA.class, 35);
        }
    }

    public static final class ResultCodesB {

        public static String text;

        static {
            StringDecoder.load(ResultCodesB.class, 33);
        }
    }

    public static final class ResultCodesC {

        public static String text;

        static {
            StringDecoder.load(ResultCodesC.class, 34);
        }
    }

    public static final class ResultCodesD {

        public static String text;

        static {
            StringDecoder.load(ResultCodesD.class, 31);
        }
    }

    public static final class ResultCodesE {

        public static String text;

        static {
            StringDecoder.load(ResultCodesE.class, 30);
        }
    }

    public static final class ResultCodesF {

        public static String text;

        static {
            StringDecoder.load(ResultCodesF.class, 32);
        }
    }

    public static final class ResultCodesG {

        public static String text;

        static {
            StringDecoder.load(ResultCodesG.class, 37);
        }
    }

    public static final class ResultCodesH {

        public static String text;

        static {
            StringDecoder.load(ResultCodesH.class, 38);
        }
    }
}
