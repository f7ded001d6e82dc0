/*
 * Has one static text field; its initializer calls StringDecoder.load with number 66.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import strings.StringDecoder;

public final class LookupTableK {

    public static String text;

    static {
        StringDecoder.load(LookupTableK.class, 66);
    }
}
