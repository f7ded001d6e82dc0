package com.cyvevex.dp4mobile.common.managers;

import app.settings.DisplayConfig;

import java.util.Hashtable;

/**
 * Parses scanned transaction data: key=value pairs joined by '&'.
 */
public final class TransactionParser {
    private TransactionParser() {
    }

    /**
     * Only the first length characters count. Without multiple fields only the first pair is
     * read; a pair without '=' is skipped.
     */
    public static Hashtable<String, String> parseFields(String data, int length, DisplayConfig display, boolean multiple) {
        Hashtable<String, String> fields = new Hashtable<>();
        for (String pair : data.substring(0, Math.min(length, data.length())).split("&")) {
            int split = pair.indexOf('=');
            if (split > 0)
                fields.put(pair.substring(0, split), pair.substring(split + 1));
            if (!multiple)
                break;
        }
        return fields;
    }
}
