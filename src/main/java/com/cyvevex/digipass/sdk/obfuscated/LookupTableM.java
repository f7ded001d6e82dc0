/*
 * Has one static text field; its initializer calls StringDecoder.load with number 67.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import strings.StringDecoder;

public final class LookupTableM {

    public static String text;

    static {
        StringDecoder.load(LookupTableM.class, 67);
    }
}
