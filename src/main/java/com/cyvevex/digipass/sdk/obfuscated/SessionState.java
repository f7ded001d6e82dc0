/*
 * Mutable holder of session fields read and written directly by other code. Each of the seven
 * nested classes calls StringDecoder.load with its class and an odd number from 53 to 65,
 * excluding 61; the SessionStateTextB initializer passes 61. The field initializers give challenge
 * and response 8 bytes each and details a new SessionDetails, so none of them starts as null.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import sdk.core.engine.model.common.DataObject;
import sdk.core.engine.model.common.SessionDetails;
import strings.StringDecoder;

public class SessionState implements DataObject {

    /**
     * StringDecoder.load runs the first time this class is used, not when SessionState is created.
     */
    public static final class SessionStateTextA {

        public static String text;

        static {
            StringDecoder.load(SessionStateTextA.class, 65);
        }
    }

    public static final class SessionStateTextB {

        public static String text;

        static {
            StringDecoder.load(SessionStateTextB.class, 61);
        }
    }

    public static final class SessionStateTextC {

        public static String text;

        static {
            StringDecoder.load(SessionStateTextC.class, 63);
        }
    }

    public static final class SessionStateTextD {

        public static String text;

        static {
            StringDecoder.load(SessionStateTextD.class, 57);
        }
    }

    public static final class SessionStateTextE {

        public static String text;

        static {
            StringDecoder.load(SessionStateTextE.class, 59);
        }
    }

    public static final class SessionStateTextF {

        public static String text;

        static {
            StringDecoder.load(SessionStateTextF.class, 53);
        }
    }

    public static final class SessionStateTextG {

        public static String text;

        static {
            StringDecoder.load(SessionStateTextG.class, 55);
        }
    }

    public boolean async;

    /**
     * startTime and endTime start at 0. Nothing in this class sets them or checks their order.
     */
    public long startTime;

    public byte status;

    public int sequence;

    public boolean locked;

    public boolean enabled;

    public byte version;

    public int attempts;

    public String label;

    public long endTime;

    public byte retryCount;

    public int maxAttempts;

    public boolean expired;

    /**
     * Allocated as 8 bytes, half the size of the 16-byte arrays in ResponseState.
     */
    public byte[] challenge = new byte[8];

    public byte[] response = new byte[8];

    /**
     * Each SessionState gets its own SessionDetails, so two instances never share one through this
     * initializer.
     */
    public SessionDetails details = new SessionDetails();
}
