/*
 * Groups eight nested classes, each with a public static text field and a static initializer that
 * calls StringDecoder.load with its own class and a distinct number from 17 to 24.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import strings.StringDecoder;

public final class StatusCodes {

    /**
     * Java runs the static block the first time the class is touched, for example on a read of
     * text, so the load for each class happens at most once and only when needed.
     */
    public static final class StatusCodesA {

        public static String text;

        static {
            StringDecoder.load(StatusCodesA.class, 17);
        }
    }

    public static final class StatusCodesB {

        public static String text;

        static {
            StringDecoder.load(StatusCodesB.class, 18);
        }
    }

    public static final class StatusCodesC {

        public static String text;

        static {
            StringDecoder.load(StatusCodesC.class, 23);
        }
    }

    public static final class StatusCodesD {

        public static String text;

        static {
            StringDecoder.load(StatusCodesD.class, 22);
        }
    }

    public static final class StatusCodesE {

        public static String text;

        static {
            StringDecoder.load(StatusCodesE.class, 24);
        }
    }

    public static final class StatusCodesF {

        public static String text;

        static {
            StringDecoder.load(StatusCodesF.class, 20);
        }
    }

    public static final class StatusCodesG {

        public static String text;

        static {
            StringDecoder.load(StatusCodesG.class, 21);
        }
    }

    public static final class StatusCodesH {

        public static String text;

        static {
            StringDecoder.load(StatusCodesH.class, 19);
        }
    }
}
