package com.cyvevex.digipass.sdk.utils.utilities;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Hex coding, buffer helpers and the AES calls of the engine. Algorithm 3 is AES; mode 1 is ECB
 * (no IV), 2 is CBC and 4 is CTR, all without padding. A failure gives a non-zero return code.
 */
public final class CryptoUtils implements UtilitiesComponent {

    public static final byte ALGORITHM_AES = 3;

    /** An algorithm or mode that is not supported. */
    public static final int ERROR_UNSUPPORTED = -1;

    /** The cipher rejected the key, IV or data. */
    public static final int ERROR_CRYPTO = -2;

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private CryptoUtils() {
    }

    /** Upper-case hex, two digits a byte. */
    public static String encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = HEX[(data[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[data[i] & 0xF];
        }
        return new String(out);
    }

    /** Hex of either case; an odd length or a non-hex digit throws IllegalArgumentException. */
    public static byte[] decode(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException(hex);
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException(hex);
            }
            out[i] = (byte) (hi << 4 | lo);
        }
        return out;
    }

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    /** Overwrites data with zeros. */
    public static void wipe(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }

    public static CipherResult encrypt(byte algorithm, byte mode, byte[] key, byte[] iv, byte[] data) {
        return run(Cipher.ENCRYPT_MODE, algorithm, mode, key, iv, data);
    }

    public static CipherResult decrypt(byte algorithm, byte mode, byte[] key, byte[] iv, byte[] data) {
        return run(Cipher.DECRYPT_MODE, algorithm, mode, key, iv, data);
    }

    /** AES-CMAC of data (16 bytes) for algorithm 3. */
    public static CipherResult computeMac(byte algorithm, byte[] data, byte[] key) {
        if (algorithm != ALGORITHM_AES) {
            return new CipherResult(ERROR_UNSUPPORTED, null);
        }
        try {
            CMac mac = new CMac(AESEngine.newInstance());
            mac.init(new KeyParameter(key));
            mac.update(data, 0, data.length);
            byte[] out = new byte[mac.getMacSize()];
            mac.doFinal(out, 0);
            return new CipherResult(0, out);
        } catch (RuntimeException e) {
            return new CipherResult(ERROR_CRYPTO, null);
        }
    }

    // A CBC or CTR call without an IV uses a zero IV.
    private static CipherResult run(int opmode, byte algorithm, byte mode, byte[] key, byte[] iv, byte[] data) {
        String transformation = mode == 1 ? "AES/ECB/NoPadding" : mode == 2 ? "AES/CBC/NoPadding"
                : mode == 4 ? "AES/CTR/NoPadding" : null;
        if (algorithm != ALGORITHM_AES || transformation == null) {
            return new CipherResult(ERROR_UNSUPPORTED, null);
        }
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            if (mode == 1) {
                cipher.init(opmode, spec);
            } else {
                cipher.init(opmode, spec, new IvParameterSpec(iv == null ? new byte[16] : iv));
            }
            return new CipherResult(0, cipher.doFinal(data));
        } catch (Exception e) {
            return new CipherResult(ERROR_CRYPTO, null);
        }
    }
}
