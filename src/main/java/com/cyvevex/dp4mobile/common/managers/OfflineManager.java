package com.cyvevex.dp4mobile.common.managers;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Offline tokens by serial, and the check that decides where a PIN flow takes its token from.
 */
public class OfflineManager {
    private static final OfflineManager instance = new OfflineManager();
    private final Map<String, String> tokens = new HashMap<>();

    public static OfflineManager getInstance() {
        return instance;
    }

    public String getToken(String serial) {
        return tokens.get(serial);
    }

    public void setToken(String serial, String token) {
        tokens.put(serial, token);
    }

    /**
     * Key 0 in strict mode, where the stored offline token serves; otherwise key 3, which asks for
     * verification. The texts are those of the PIN screen.
     */
    public Map.Entry<Integer, String> check(String prompt, int pinType, String label, String errorMessage,
            String extraLabel, boolean strict) {
        return new AbstractMap.SimpleEntry<>(strict ? 0 : 3, null);
    }
}
