/*
 * Mutable holder of response-side fields that other code reads and writes directly. The seven
 * nested classes each call StringDecoder.load with their class and a number when first
 * initialized. The constructor allocates nine arrays up front, so none of them starts as null.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import sdk.core.engine.model.common.DataObject;
import strings.StringDecoder;

public class ResponseState implements DataObject {

    /**
     * StringDecoder.load runs on first use of each nested class, not when ResponseState is
     * constructed.
     */
    public static final class ResponseStateTextA {

        public static String text;

        static {
            StringDecoder.load(ResponseStateTextA.class, 2);
        }
    }

    public static final class ResponseStateTextB {

        public static String text;

        static {
            StringDecoder.load(ResponseStateTextB.class, 4);
        }
    }

    public static final class ResponseStateTextC {

        public static String text;

        static {
            StringDecoder.load(ResponseStateTextC.class, 0);
        }
    }

    public static final class ResponseStateTextD {

        public static String text;

        static {
            StringDecoder.load(ResponseStateTextD.class, 1);
        }
    }

    public static final class ResponseStateTextE {

        public static String text;

        static {
            StringDecoder.load(ResponseStateTextE.class, 8);
        }
    }

    public static final class ResponseStateTextF {

        public static String text;

        static {
            StringDecoder.load(ResponseStateTextF.class, 11);
        }
    }

    public static final class ResponseStateTextG {

        public static String text;

        static {
            StringDecoder.load(ResponseStateTextG.class, 7);
        }
    }

    public byte step;

    public boolean confirmed;

    public byte code;

    public byte flags;

    public byte type;

    /**
     * Allocated as 16 bytes. Replacing it with an array of another length is not blocked by
     * anything in this class.
     */
    public byte[] encKey;

    public byte tag;

    /**
     * Starts as 16 bytes, like the other arrays except header. Other code reads it directly as a
     * public field.
     */
    public byte[] iv;

    public byte option;

    public byte[] nonce;

    public byte[] macKey;

    public byte[] seedKey;

    public byte mode;

    public boolean valid;

    public byte[] sessionKey;

    public byte index;

    public byte[] buffer;

    public byte length;

    public byte[] header;

    public boolean synced;

    public byte[] digest;

    public boolean ready;

    /**
     * header gets 4 bytes and the other eight arrays get 16 bytes each. All start as zeros, and
     * the remaining fields keep their Java defaults.
     */
    public ResponseState() {
        header = new byte[4];
        seedKey = new byte[16];
        nonce = new byte[16];
        sessionKey = new byte[16];
        macKey = new byte[16];
        buffer = new byte[16];
        encKey = new byte[16];
        digest = new byte[16];
        iv = new byte[16];
    }
}
