/*
 * Tests CipherHelper's patching of tagged TLV field entries, its MAC checks, AES-CTR field
 * encryption, CMAC, session-key derivation and field serialization. Where it can, it checks
 * results against published AES test vectors under the same 128-bit key. Failures are checked
 * through EngineException codes, or through the CryptoUtils error code when the cipher itself
 * fails.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

import com.cyvevex.digipass.sdk.utils.utilities.CryptoUtils;

import json.JsonWriter;
import sdk.core.engine.model.common.EngineException;
import sdk.core.engine.model.common.EngineState;
import sdk.core.engine.model.common.FieldDetails;

public class CipherHelperTest {

    // NIST SP 800-38A / RFC 4493 key.
    private static final byte[] KEY = CryptoUtils.decode("2B7E151628AED2A6ABF7158809CF4F3C");

    @Test
    public void applyTlvFieldsWritesValuesAndFlagsIntoTaggedEntries() throws Exception {
        // The header is byte 0, byte 1 set to 8, and bytes 2–3 giving the count of bytes after the
        // 4-byte header (31 here). Each entry is a tag, a length and a value. A tag 20 entry picks
        // the field for the 41 value entries and 43 flag entries that follow, and tag 61 with
        // length 0 picks the default field.
        byte[] buffer = {0, 8, 0, 31,
                20, 1, 2, 41, 1, 0, 43, 1, 0,      // field 2: value 1, flag set
                61, 0, 41, 1, 0, 43, 1, 0,         // default field: value 4, flag set
                17, 0, 20, 1, 1, 41, 1, 0, 43, 1, 9, // field 1: value 3, flag clear
                5, 1, 7};                          // other types are skipped
        CipherHelper.applyTlvFields(buffer, new byte[] {0, 0x31, 0x20, 0x01});
        // Only the values of the 41 and 43 entries change; flags are written as 1 or 0, so the 9
        // left in the last flag entry becomes 0.
        assertArrayEquals(new byte[] {0, 8, 0, 31, 20, 1, 2, 41, 1, 1, 43, 1, 1,
                61, 0, 41, 1, 4, 43, 1, 1, 17, 0, 20, 1, 1, 41, 1, 3, 43, 1, 0, 5, 1, 7}, buffer);

        // The starting field number 9 selects no field: entries 41 and 43 are passed over, values kept.
        byte[] unselected = {0, 8, 0, 6, 41, 1, 5, 43, 1, 7};
        CipherHelper.applyTlvFields(unselected, new byte[] {0, 0x0A});
        assertArrayEquals(new byte[] {0, 8, 0, 6, 41, 1, 5, 43, 1, 7}, unselected);

        byte[] untouched = {1, 2};
        // Empty or null flags return before the buffer is checked, so even a two-byte buffer, too
        // short for a header, passes through unchanged.
        CipherHelper.applyTlvFields(untouched, new byte[0]);
        CipherHelper.applyTlvFields(untouched, null);
        assertArrayEquals(new byte[] {1, 2}, untouched);
    }

    @Test
    public void applyTlvFieldsRejectsMalformedBuffers() {
        byte[] flags = {0, 0x10};
        // Faults in the entries, or a byte 1 other than 8, give -4003, while a buffer with no room
        // for the header or one whose header length disagrees with its real length gives -4002,
        // the MessageValidator code.
        assertCode(-4003, new byte[] {0, 7, 0, 0}, flags);          // byte 1 is not 8
        assertCode(-4003, new byte[] {0, 8, 0, 3, 41, 5, 0}, flags); // value runs past the end
        assertCode(-4003, new byte[] {0, 8, 0, 2, 61, 0}, flags);    // length byte at the very end
        assertCode(-4002, new byte[] {0, 8, 0, 9, 1, 1, 1}, flags);  // header length disagrees
        assertCode(-4002, new byte[] {0, 8}, flags);                 // no room for the header
    }

    /**
     * fail throws an AssertionError, which is not an EngineException, so a call that does not
     * throw fails the test.
     */
    private static void assertCode(int code, byte[] buffer, byte[] flags) {
        try {
            CipherHelper.applyTlvFields(buffer, flags);
            fail();
        } catch (EngineException e) {
            assertEquals(code, e.getErrorCode());
        }
    }

    @Test
    public void verifyMacChecksTheTruncatedCmacOfAllButTheLastEightBytes() throws Exception {
        // The CMAC covers signedValue without its last 8 bytes (16 hex characters) and is cut to
        // its first 8 bytes before being compared with mac. A mismatch gives -4071, and macType 0
        // skips the check, so the wrong mac then passes.
        FieldDetails details = new FieldDetails();
        // RFC 4493 example 3 (40 bytes, CMAC DFA66747DE9AE630...) and 8 bytes left out of the MAC.
        details.signedValue = "6BC1BEE22E409F96E93D7E117393172AAE2D8A571E03AC9C9EB76FAC45AF8E5130C81C46A35CE411"
                + "FFFFFFFFFFFFFFFF";
        details.macType = 1;
        details.mac = "DFA66747DE9AE630";
        assertEquals(details.mac, CipherHelper.computeTruncatedMac(details, KEY));
        CipherHelper.verifyMac(details, KEY);

        details.mac = "DFA66747DE9AE631";
        try {
            CipherHelper.verifyMac(details, KEY);
            fail();
        } catch (EngineException e) {
            assertEquals(-4071, e.getErrorCode());
        }
        details.macType = 0;
        CipherHelper.verifyMac(details, KEY);
    }

    @Test
    public void cryptFieldRunsAesCtrBothWays() throws Exception {
        // value and iv are hex strings; with true the field is encrypted, and with false an
        // encrypted field is decrypted.
        FieldDetails details = new FieldDetails();
        details.iv = "F0F1F2F3F4F5F6F7F8F9FAFBFCFDFEFF";
        details.value = "6BC1BEE22E409F96E93D7E117393172A";
        String cipher = CipherHelper.cryptField(true, details, KEY);
        assertEquals("874D6191B620E3261BEF6864990DB6CE", cipher); // SP 800-38A F.5.1
        details.value = cipher;
        details.encrypted = true;
        assertEquals("6BC1BEE22E409F96E93D7E117393172A", CipherHelper.cryptField(false, details, KEY));

        // A short IV is zero-padded; any length of value is accepted.
        details.iv = "01";
        details.value = "0A0B0C";
        details.encrypted = false;
        String shortCipher = CipherHelper.cryptField(true, details, KEY);
        // CTR mode adds no padding, so 3 bytes of input give 3 bytes of output, which is 6 hex
        // characters.
        assertEquals(6, shortCipher.length());
        details.value = shortCipher;
        details.encrypted = true;
        assertEquals("0A0B0C", CipherHelper.cryptField(false, details, KEY));
    }

    @Test
    public void cryptFieldLeavesAFieldAlreadyInTheAskedStateAndReportsCipherCodes() throws Exception {
        // A field already in the asked state is returned without being parsed, which is why the
        // non-hex value comes back unchanged.
        FieldDetails details = new FieldDetails();
        details.value = "not hex";
        details.encrypted = true;
        assertEquals("not hex", CipherHelper.cryptField(true, details, KEY));
        details.encrypted = false;
        assertEquals("not hex", CipherHelper.cryptField(false, details, KEY));

        details.value = "00";
        details.iv = "00";
        try {
            // A 5-byte key is not a valid AES key length, and the failure is reported with
            // CryptoUtils.ERROR_CRYPTO as its message.
            CipherHelper.cryptField(true, details, new byte[5]);
            fail();
        } catch (Exception e) {
            assertEquals(String.valueOf(CryptoUtils.ERROR_CRYPTO), e.getMessage());
        }
    }

    @Test
    public void computeCmacEncryptsTheIso7816PaddedBlock() {
        // Decrypting the result with the same key through CryptoUtils.decrypt with the arguments 3
        // and 1 gives back the input followed by 0x80 and zero bytes, filling one 16-byte block.
        byte[] block = CryptoUtils.decrypt((byte) 3, (byte) 1, KEY, null,
                CipherHelper.computeCmac(KEY, new byte[] {1, 2, 3})).getOutput();
        byte[] expected = new byte[16];
        expected[0] = 1;
        expected[1] = 2;
        expected[2] = 3;
        expected[3] = (byte) 0x80;
        assertArrayEquals(expected, block);
    }

    @Test
    public void challengesAreEncryptedAndDecryptedWithTheDerivedSessionKey() throws Exception {
        // The derived key is 16 bytes and is the same for the same state and session id but
        // differs for another id. encryptChallenge gives the AES-ECB encryption of the state's iv
        // under that key, and decryptChallenge the AES-ECB decryption of its encKey.
        EngineState state = new EngineState();
        Arrays.fill(state.responseState.seedKey, (byte) 7);
        Arrays.fill(state.responseState.iv, (byte) 1);
        Arrays.fill(state.responseState.encKey, (byte) 2);
        byte[] key = CipherHelper.deriveKey(state, "s1");
        assertEquals(16, key.length);
        assertArrayEquals(key, CipherHelper.deriveKey(state, "s1"));
        assertFalse(Arrays.equals(key, CipherHelper.deriveKey(state, "s2")));

        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        assertArrayEquals(aes.doFinal(state.responseState.iv), CipherHelper.encryptChallenge(state, "s1"));
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        assertArrayEquals(aes.doFinal(state.responseState.encKey), CipherHelper.decryptChallenge(state, "s1"));

        // The key is worked out again from the current seed key on each call, so changing one seed
        // byte changes the result.
        state.responseState.seedKey[0] = 8;
        assertFalse(Arrays.equals(key, CipherHelper.deriveKey(state, "s1")));
    }

    @Test
    public void serializeStateWritesAllNineMembers() throws Exception {
        // Each field must appear as "name":value in the output, with the value written by
        // JsonWriter.valueToJson, so the boolean and the two ints appear without quotes; the order
        // of the members is not checked.
        FieldDetails details = new FieldDetails();
        details.name = "n";
        details.identifier = "id";
        details.value = "v";
        details.encrypted = true;
        details.iv = "i";
        details.macType = 2;
        details.mac = "m";
        details.signedValue = "s";
        details.format = 5;
        String text = CipherHelper.serializeState(details);
        Object[] expected = {"name", "n", "identifier", "id", "value", "v", "encrypted", true, "iv", "i",
                "macType", 2, "mac", "m", "signedValue", "s", "format", 5};
        for (int i = 0; i < expected.length; i += 2) {
            assertTrue(text, text.contains("\"" + expected[i] + "\":" + JsonWriter.valueToJson(expected[i + 1])));
        }
    }
}
