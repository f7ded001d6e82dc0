/*
 * Mutable holder of configuration fields that other code reads and writes directly. Each of the
 * four nested classes has a static initializer that calls StringDecoder.load with its own class
 * and a number from 26 to 29.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import sdk.core.engine.model.common.DataObject;
import strings.StringDecoder;

public class ConfigState implements DataObject {

    /**
     * Java runs this static block the first time the class is touched, for example on the first
     * read of text, so StringDecoder.load runs then and only once.
     */
    public static final class ConfigStateTextA {

        public static String text;

        static {
            StringDecoder.load(ConfigStateTextA.class, 28);
        }
    }

    public static final class ConfigStateTextB {

        public static String text;

        static {
            StringDecoder.load(ConfigStateTextB.class, 29);
        }
    }

    public static final class ConfigStateTextC {

        public static String text;

        static {
            StringDecoder.load(ConfigStateTextC.class, 26);
        }
    }

    public static final class ConfigStateTextD {

        public static String text;

        static {
            StringDecoder.load(ConfigStateTextD.class, 27);
        }
    }

    public byte size;

    public byte count;

    public int width;

    public byte spare;

    public byte level;

    public boolean cache;

    /**
     * The only field the constructor sets, to a new 16-byte array. Every other field keeps its
     * Java default of 0, false or null.
     */
    public byte[] seed;

    public byte priority;

    public boolean verbose;

    public int height;

    public boolean secure;

    public byte kind;

    public boolean debug;

    public byte offset;

    public boolean compact;

    public boolean strict;

    public boolean async;

    public boolean visible;

    public String name;

    public int limit;

    public byte extra;

    public boolean trace;

    public boolean enabledFlag;

    public ConfigState() {
        seed = new byte[16];
    }
}
