/*
 * Checks the crypto helpers: hex text conversion, selecting the cipher mode by a byte code,
 * reporting failures, and wiping buffers. The cipher calls return a CipherResult; each failure
 * case must give a non-zero return code and a null output. KEY and PLAIN are known vector values,
 * so the expected ciphertexts are fixed strings.
 */
package com.cyvevex.digipass.sdk.utils.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.cyvevex.digipass.sdk.utils.utilities.serialization.FieldSerializer;

public class CryptoUtilsTest {

    /**
     * Lower-case text here and mixed case at the first decode check show that decode accepts
     * either case.
     */
    private static final byte[] KEY = CryptoUtils.decode("2b7e151628aed2a6abf7158809cf4f3c");

    private static final byte[] PLAIN = CryptoUtils.decode("6BC1BEE22E409F96E93D7E117393172A");

    @Test
    public void hexRoundTripsAndRejectsBadText() {
        // Signed bytes map to unsigned hex: -1 becomes FF and -128 becomes 80, always in upper
        // case.
        assertEquals("00FF7F80", CryptoUtils.encode(new byte[] {0, -1, 127, -128}));
        assertArrayEquals(new byte[] {0, -1, 127, -128}, CryptoUtils.decode("00ff7F80"));
        // "ABC" has an odd length and "0G" has a non-hex digit; both must throw
        // IllegalArgumentException, and fail(bad) names the input that slipped through.
        for (String bad : new String[] {"ABC", "0G"}) {
            try {
                CryptoUtils.decode(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
                // rejected
            }
        }
    }

    @Test
    public void modeCodesSelectEcbAndCbc() {
        // SP 800-38A F.1.1 and F.2.1; CBC without an IV uses a zero IV, so one block equals ECB.
        assertEquals("3AD77BB40D7A3660A89ECAF32466EF97",
                CryptoUtils.encode(CryptoUtils.encrypt((byte) 3, (byte) 1, KEY, null, PLAIN).getOutput()));
        // The IV counts up from 00 to 0F; with it, mode code 2 gives a different block from mode
        // 1.
        byte[] iv = CryptoUtils.decode("000102030405060708090A0B0C0D0E0F");
        assertEquals("7649ABAC8119B246CEE98E9B12E9197D",
                CryptoUtils.encode(CryptoUtils.encrypt((byte) 3, (byte) 2, KEY, iv, PLAIN).getOutput()));
        assertEquals("3AD77BB40D7A3660A89ECAF32466EF97",
                CryptoUtils.encode(CryptoUtils.encrypt((byte) 3, (byte) 2, KEY, null, PLAIN).getOutput()));
    }

    @Test
    public void failuresGiveNonZeroCodesAndNoOutput() {
        // In order: first argument 2 instead of 3, an unknown mode 3, a 5-byte input that is not a
        // whole block, a MAC with first argument 2, and a MAC with a 3-byte key.
        CipherResult[] results = {
            CryptoUtils.encrypt((byte) 2, (byte) 1, KEY, null, PLAIN),
            CryptoUtils.decrypt((byte) 3, (byte) 3, KEY, null, PLAIN),
            CryptoUtils.decrypt((byte) 3, (byte) 1, KEY, null, new byte[5]),
            CryptoUtils.computeMac((byte) 2, PLAIN, KEY),
            CryptoUtils.computeMac((byte) 3, PLAIN, new byte[3]),
        };
        for (CipherResult result : results) {
            assertNotEquals(0, result.getReturnCode());
            assertNull(result.getOutput());
        }
        // Serializing null reports failure through the same kind of return code instead of
        // throwing.
        assertNotEquals(0, FieldSerializer.serialize(null).getReturnCode());
    }

    @Test
    public void wipeZeroesTheBuffer() {
        byte[] secret = {1, 2, 3};
        // wipe overwrites the caller's own array in place; every byte must read 0 afterwards.
        CryptoUtils.wipe(secret);
        assertArrayEquals(new byte[3], secret);
    }
}
