package com.cyvevex.dp4mobile.common.managers;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Verifies the PIN the user entered on the current screen (input 2).
 */
public class Verifier {
    private static final Verifier instance = new Verifier();

    public static Verifier getInstance() {
        return instance;
    }

    /**
     * Key 2 when nothing was entered (aborted), key 1 for an empty entry (the caller's default
     * message), else key 0 with the entry as the token.
     */
    public Map.Entry<Integer, String> verify(String prompt, String label, String verifyLabel) {
        String entry = FlowController.getInstance().getCallback().getInput(2);
        int key = entry == null ? 2 : entry.isEmpty() ? 1 : 0;
        return new AbstractMap.SimpleEntry<>(key, key == 0 ? entry : null);
    }
}
