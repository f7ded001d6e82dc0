/*
 * Static AES helpers for an engine state and its fields. deriveKey builds a 64-byte salt from four
 * 16-byte parts and passes it, with the state's secret and a session id, to KeyDeriver.derive. The
 * challenge methods use that key to run AES with mode byte 2 over one of two responseState arrays,
 * then wipe the key. The field helpers check a truncated 8-byte MAC, encrypt or decrypt a field
 * value with its IV zero-padded to 16 bytes, and serialize a copy of the field. applyTlvFields
 * unpacks packed flag bytes into TlvField objects and writes them, in place, into the tag-41 and
 * tag-43 entries of a length-checked TLV buffer.
 */
package com.cyvevex.digipass.sdk.obfuscated;

import com.cyvevex.digipass.sdk.utils.utilities.CipherResult;
import com.cyvevex.digipass.sdk.utils.utilities.CryptoUtils;
import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesComponent;
import com.cyvevex.digipass.sdk.utils.utilities.results.SerializationResult;
import com.cyvevex.digipass.sdk.utils.utilities.serialization.FieldSerializer;
import com.cyvevex.digipass.sdk.utils.utilities.serialization.SerializableField;
import sdk.core.engine.model.common.DataObject;
import sdk.core.engine.model.common.EngineException;
import sdk.core.engine.model.common.EngineState;
import sdk.core.engine.model.common.FieldDetails;
import sdk.core.engine.model.common.MessageValidator;

/**
 * Holds no instance state: every method is static, and the nested TlvGroup and TlvField objects
 * are built and used only inside applyTlvFields.
 */
public final class CipherHelper implements DataObject, UtilitiesComponent {

    /**
     * First quarter of the salt. deriveKey copies the parts in order 1 to 4 at offsets 0, 16, 32
     * and 48 of a 64-byte array, so if their lengths summed to more than 64 the copies would
     * throw.
     */
    private static final byte[] saltPart1 = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    private static final byte[] saltPart2 = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    private static final byte[] saltPart3 = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    private static final byte[] saltPart4 = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * The secret string is turned into bytes with String.getBytes, so the platform default charset
     * applies. The salt goes to KeyDeriver.derive as CryptoUtils.encode output, not as raw bytes,
     * and whatever derive returns is handed back unchanged.
     */
    public static byte[] deriveKey(EngineState state, String sessionId) {
        byte[] secret = KeyDeriver.getSecret(state).getBytes();
        byte[] salt = new byte[64];
        System.arraycopy(saltPart1, 0, salt, 0, saltPart1.length);
        System.arraycopy(saltPart2, 0, salt, saltPart1.length, saltPart2.length);
        System.arraycopy(saltPart3, 0, salt, saltPart1.length + saltPart2.length, saltPart3.length);
        System.arraycopy(saltPart4, 0, salt, saltPart1.length + saltPart2.length + saltPart3.length, saltPart4.length);
        return KeyDeriver.derive(secret, state, sessionId, CryptoUtils.encode(salt));
    }

    /**
     * Runs the encrypt direction of transformChallenge, so the input is state.responseState.iv.
     */
    public static byte[] encryptChallenge(EngineState state, String sessionId) throws Exception {
        return transformChallenge(state, sessionId, true);
    }

    /**
     * Runs the decrypt direction of transformChallenge, so the input is
     * state.responseState.encKey.
     */
    public static byte[] decryptChallenge(EngineState state, String sessionId) throws Exception {
        return transformChallenge(state, sessionId, false);
    }

    /**
     * Drops the trailing 8 bytes of the decoded signedValue, AES-MACs the rest with key and
     * returns the first 8 MAC bytes, encoded. For example, a 40-byte decoded value gives a 32-byte
     * MAC input, and a decoded value shorter than 8 bytes makes the array size negative and
     * throws.
     */
    public static String computeTruncatedMac(FieldDetails details, byte[] key) {
        byte[] signedData = CryptoUtils.decode(details.signedValue);
        // The last 8 bytes are not part of the MAC input.
        byte[] truncated = new byte[signedData.length - 8];
        System.arraycopy(signedData, 0, truncated, 0, truncated.length);
        byte[] result = CryptoUtils.computeMac(CryptoUtils.ALGORITHM_AES, truncated, key).getOutput();
        byte[] mac = new byte[8];
        System.arraycopy(result, 0, mac, 0, mac.length);
        return CryptoUtils.encode(mac);
    }

    /**
     * A new session key is derived on each call and wiped once runCipher returns, so no key
     * outlives the call through this path.
     */
    private static byte[] transformChallenge(EngineState state, String sessionId, boolean encrypt) throws Exception {
        byte[] sessionKey = deriveKey(state, sessionId);
        // Here the two responseState arrays are the data to cipher, not an IV: runCipher always
        // passes a null IV.
        byte[] result = runCipher(encrypt, sessionKey, encrypt ? state.responseState.iv : state.responseState.encKey, (byte) 2);
        CryptoUtils.wipe(sessionKey);
        return result;
    }

    /**
     * Returns at once when CryptoUtils.isEmpty(flags) holds. flags[0] is never read: flags[1]
     * fills the default head field and each flags[i+2] fills items[i]. The buffer must pass
     * MessageValidator, hold 8 at index 1 and carry a matching length in bytes 2 and 3; after
     * that, each entry is read as a type byte, a length byte and then the value.
     */
    public static void applyTlvFields(byte[] buffer, byte[] flags) throws EngineException {
        if (!CryptoUtils.isEmpty(flags)) {
            TlvGroup group = new TlvGroup((byte) 0);
            unpackField(TlvGroup.getHead(group), flags[1]);
            // Example: a 5-byte flags array yields three numbered fields, taken from flags[2],
            // flags[3] and flags[4].
            TlvGroup.setItems(group, new TlvField[flags.length - 2]);
            for (int i = 0; i < flags.length - 2; i++) {
                TlvField item = new TlvField((byte) 0);
                unpackField(item, flags[i + 2]);
                TlvGroup.getItems(group)[i] = item;
            }
            MessageValidator.validate(buffer);
            if (buffer[1] != 8) {
                throw new EngineException(-4003);
            }
            // Numbered fields are chosen by this 1-based number. The starting 9 selects items[8].
            // With fewer than 9 numbered fields, nothing is written until a tag-20 entry changes
            // the number.
            byte fieldNumber = 9;
            // Big-endian unsigned 16-bit length. Bytes 0x01 and 0x02 give 258, which passes the
            // next check only for a 262-byte buffer.
            int tlvLen = ((buffer[2] & 0xFF) << 8) + (buffer[3] & 0xFF);
            int idx = 4;
            if (tlvLen != buffer.length - 4) {
                throw new EngineException(-4002);
            }
            if (!CryptoUtils.isEmpty(buffer)) {
                boolean useDefault = false;
                // Tags 61, 17 and 20 are entered rather than skipped; 41 and 43 get their value overwritten.
                while (idx < buffer.length) {
                    byte type = buffer[idx++];
                    if (idx >= buffer.length) {
                        throw new EngineException(-4003);
                    }
                    // The check after this byte means an entry's length byte can never be the last
                    // byte of the buffer, even when the length is 0. A length that reaches past
                    // the end is also rejected with -4003.
                    int len = buffer[idx++] & 0xFF;
                    if (idx >= buffer.length) {
                        throw new EngineException(-4003);
                    }
                    if (idx + len > buffer.length) {
                        throw new EngineException(-4003);
                    }
                    // The declared length of tags 61 and 17 is not used, so the byte after their
                    // length byte is read as the next type.
                    if (type == 61) {
                        useDefault = true;
                        continue;
                    }
                    if (type == 17) {
                        useDefault = false;
                        continue;
                    }
                    if (type == 20) {
                        // The first value byte is read as a signed byte, so 0x80 gives -128 and
                        // selects nothing, while 0x02 selects items[1]. Reading then goes on at
                        // the byte after it, whatever the declared length.
                        fieldNumber = buffer[idx++];
                        continue;
                    }
                    if (type == 41 || type == 43) {
                        // After tag 61 the default field is used, and after tag 17 the numbered
                        // field again. A field number of 0, a negative one or one beyond the item count
                        // selects nothing: no byte is written and the value is passed over.
                        TlvField item = useDefault ? TlvGroup.getHead(group) :
                                            fieldNumber > 0 && fieldNumber <= TlvGroup.getItems(group).length ? TlvGroup.getItems(group)[fieldNumber - 1] : null;
                        if (item != null) {
                            if (type == 41) {
                                // Only the first value byte is overwritten, with the field's value
                                // (1 to 16 after unpackField). Reading goes on right after that
                                // byte, not after len bytes.
                                buffer[idx++] = TlvField.getValue(item);
                            } else {
                                // The first value byte becomes 1 when the field's flag is set and
                                // 0 when it is clear.
                                buffer[idx++] = (byte) (TlvField.getFlag(item) ? 1 : 0);
                            }
                        } else {
                            idx += len;
                        }
                    } else {
                        idx += len;
                    }
                }
            }
        }
    }

    /**
     * The data is copied into one 16-byte block and padded with ISO 7816-4 padding: 0x80, then
     * zeros. Ten data bytes put 0x80 at index 10 and zeros at indexes 11 to 15. Data of 16 bytes
     * or more throws, because the padding needs one free byte. The block is encrypted with AES,
     * mode byte 1 and no IV.
     */
    public static byte[] computeCmac(byte[] key, byte[] data) {
        byte[] paddedData = new byte[16];
        System.arraycopy(data, 0, paddedData, 0, data.length);
        new org.bouncycastle.crypto.paddings.ISO7816d4Padding().addPadding(paddedData, data.length);
        return CryptoUtils.encrypt(CryptoUtils.ALGORITHM_AES, (byte) 1, key, null, paddedData).getOutput();
    }

    /**
     * Picks CryptoUtils.encrypt or decrypt by direction. A nonzero return code becomes a plain
     * Exception whose message is that code in decimal, so callers never get output from a failed
     * run.
     */
    private static byte[] runCipherWithIv(boolean encrypt, byte[] key, byte[] data, byte mode, byte[] iv) throws Exception {
        CipherResult status = encrypt ? CryptoUtils.encrypt(CryptoUtils.ALGORITHM_AES, mode, key, iv, data) :
                               CryptoUtils.decrypt(CryptoUtils.ALGORITHM_AES, mode, key, iv, data);
        if (status.getReturnCode() != 0) {
            throw new Exception(status.getReturnCode() + "");
        }
        return status.getOutput();
    }

    /**
     * The same as runCipherWithIv with a null IV.
     */
    public static byte[] runCipher(boolean encrypt, byte[] key, byte[] data, byte mode) throws Exception {
        return runCipherWithIv(encrypt, key, data, mode, null);
    }

    /**
     * The value is decoded, run through AES with mode byte 4 and the padded IV, and returned
     * encoded. details itself is not changed, and that includes its encrypted flag.
     */
    public static String cryptField(boolean encrypt, FieldDetails details, byte[] key) throws Exception {
        // Nothing to do when the field is already in the requested state.
        if ((details.encrypted && encrypt) || (!details.encrypted && !encrypt)) {
            return details.value;
        }
        byte[] iv = CryptoUtils.decode(details.iv);
        // The decoded IV is copied into a zeroed 16-byte array: an 8-byte IV becomes its 8 bytes
        // followed by 8 zero bytes. An IV longer than 16 bytes throws.
        byte[] paddedIv = new byte[16];
        System.arraycopy(iv, 0, paddedIv, 0, iv.length);
        return CryptoUtils.encode(runCipherWithIv(encrypt, key, CryptoUtils.decode(details.value), (byte) 4, paddedIv));
    }

    /**
     * A macType of 0 skips the check. Otherwise the stored mac string must equal the encoded
     * result of computeTruncatedMac exactly, or -4071 is thrown.
     */
    public static void verifyMac(FieldDetails details, byte[] key) throws EngineException {
        if (details.macType == 0) {
            return;
        }
        String computed = computeTruncatedMac(details, key);
        if (details.mac.compareTo(computed) != 0) {
            throw new EngineException(-4071);
        }
    }

    // High nibble holds the value minus one; a low nibble of 1 sets the flag.
    private static void unpackField(TlvField field, byte packed) {
        // Example: 0x31 gives value 4 with the flag set, and 0xF2 gives 16 with the flag clear,
        // since only a low nibble of exactly 1 sets it. The mask after the shift keeps the sign
        // extension of a negative byte out of the value.
        TlvField.setValue(field, (byte) ((packed >> 4 & 0xF) + 1));
        TlvField.setFlag(field, (packed & 0xF) == 1);
    }

    /**
     * Copies the nine FieldDetails fields into a new SerializableField and returns
     * FieldSerializer's output. A nonzero return code is thrown as an Exception carrying that
     * code.
     */
    public static String serializeState(FieldDetails details) throws Exception {
        SerializableField clone = new SerializableField();
        clone.mac = details.mac;
        clone.value = details.value;
        clone.encrypted = details.encrypted;
        clone.name = details.name;
        clone.iv = details.iv;
        clone.macType = details.macType;
        clone.identifier = details.identifier;
        clone.signedValue = details.signedValue;
        clone.format = details.format;
        SerializationResult result = FieldSerializer.serialize(clone);
        if (result.getReturnCode() != 0) {
            throw new Exception(result.getReturnCode() + "");
        }
        return result.getOutput();
    }

    /**
     * head is the field used after tag 61, and items holds the numbered fields, where field number
     * n is items[n-1]. items stays null until setItems is called.
     */
    static final class TlvGroup {
        private TlvField head;
        private TlvField[] items;

        private TlvGroup() {
            head = new TlvField((byte) 0);
        }

        /**
         * The byte argument is unused. Delegating to the private constructor makes sure head is
         * created.
         */
        public TlvGroup(byte ignored) {
            this();
        }

        public static TlvField getHead(TlvGroup obj) {
            return obj.head;
        }

        public static TlvField[] getItems(TlvGroup obj) {
            return obj.items;
        }

        public static TlvField[] setItems(TlvGroup obj, TlvField[] value) {
            obj.items = value;
            return value;
        }
    }

    /**
     * One unpacked flag byte: value is the high nibble plus one (1 to 16) and flag is set by a low
     * nibble of 1.
     */
    static final class TlvField {
        private byte value;
        private boolean flag;

        private TlvField() {
        }

        /**
         * The byte argument is unused and has no effect on the new field.
         */
        public TlvField(byte ignored) {
            this();
        }

        public static byte getValue(TlvField obj) {
            return obj.value;
        }

        public static boolean getFlag(TlvField obj) {
            return obj.flag;
        }

        public static byte setValue(TlvField obj, byte value) {
            obj.value = value;
            return value;
        }

        public static boolean setFlag(TlvField obj, boolean value) {
            obj.flag = value;
            return value;
        }
    }
}
