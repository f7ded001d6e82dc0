/*
 * Groups four nested classes, each with a static text field and a static initializer that calls
 * StringDecoder.load with its class and a number from 79 to 82.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import strings.StringDecoder;

public final class KeyLabels {

    public static final class KeyLabelsA {

        public static String text;

        static {
            StringDecoder.load(KeyLabelsA.class, 81);
        }
    }

    public static final class KeyLabelsB {

        public static String text;

        static {
            StringDecoder.load(KeyLabelsB.class, 82);
        }
    }

    public static final class KeyLabelsC {

        public static String text;

        static {
            StringDecoder.load(KeyLabelsC.class, 79);
        }
    }

    public static final class KeyLabelsD {

        public static String text;

        static {
            StringDecoder.load(KeyLabelsD.class, 80);
        }
    }
}
