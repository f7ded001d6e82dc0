package com.cyvevex.digipass.sdk.obfuscated;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import com.cyvevex.digipass.sdk.utils.utilities.CryptoUtils;

import lombok.SneakyThrows;
import sdk.core.engine.model.common.EngineState;

/**
 * Derives the 16-byte session key from the engine's own seed key, the session id and a salt,
 * by PBKDF2 with HMAC-SHA256.
 */
public final class KeyDeriver {

    private static final int ITERATIONS = 1000;

    private KeyDeriver() {
    }

    /** The hex form of the response state's seed key. */
    public static String getSecret(EngineState state) {
        return CryptoUtils.encode(state.responseState.seedKey);
    }

    /** The password is the secret followed by the session id; the salt is followed by the state's nonce. */
    @SneakyThrows
    public static byte[] derive(byte[] secret, EngineState state, String sessionId, String salt) {
        char[] password = (new String(secret, StandardCharsets.US_ASCII) + sessionId).toCharArray();
        byte[] saltBytes = (salt + CryptoUtils.encode(state.responseState.nonce)).getBytes(StandardCharsets.US_ASCII);
        PBEKeySpec spec = new PBEKeySpec(password, saltBytes, ITERATIONS, 128);
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } finally {
            spec.clearPassword();
        }
    }
}
