/*
 * Bridges to the native decoder. QR images are decoded entirely in native code, while Cronto
 * images are pre-decoded natively and finished in Java. DecodeCrontoImage decrypts the native
 * output, cuts the payload out by its length prefix and hex-encodes it, returning null on any
 * failure.
 */
package com.cyvevex.digipass.sdk.utils.qrcodescanner;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import strings.StringTable;

public class QRCodeScannerSDKJNIWrapper {
    // Native methods
    public static native String DecodeQRImage(byte[] image, int width, int height);
    public static native QRCodeScannerSDKJNIResult PredecodeCrontoImage(byte[] image, int width, int height);

    public static String DecodeCrontoImage(byte[] image, int width, int height) {
        final byte[] key = new byte[16];
        final byte[] iv = new byte[16];
        String decoded = null;

        // A null native result, or any exception while decrypting or extracting, leaves decoded as
        // null.
        QRCodeScannerSDKJNIResult jniResult = PredecodeCrontoImage(image, width, height);
        if(jniResult !=null) {
            try {
                final byte[] decryptedChallenge = decryptPayload(jniResult.getProcessedCrontoImage(), key, iv);
                final byte[] payload = extractPayload(decryptedChallenge, jniResult.getCodePoints());
                decoded = toHex(payload);
            } catch(Exception e) {
                // any failure yields a null result
            }
        }

         return decoded;
    }

    private static byte[] decryptPayload(byte[] payload, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The algorithm and the transformation come from table entries. doFinal decrypts the whole
        // buffer in one call.
        SecretKeySpec aesKey = new SecretKeySpec (key, 0, key.length, StringTable.get(4725));
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance(StringTable.get(4726));

        cipher.init (Cipher.DECRYPT_MODE, aesKey, ivSpec);

        return cipher.doFinal(payload);
    }

    public static byte[] extractPayload(byte[] decrypted, int codePoints){
        // With 25 code points, the length is one byte at index 0. Any other count means a two-byte
        // big-endian length; for example, bytes 0x01 0x02 give 258 and a copy of indices 2 to 259.
        // The first byte is read signed, so values from 0x80 up give a negative length and
        // copyOfRange throws. A length that runs past the end is zero-padded by copyOfRange.
        int offset = 1;
        int length = decrypted[0];

        if (codePoints != 25){
            offset = 2;
            length = (decrypted[0]<< 8) + (decrypted[1] & 0xFF);
        }

        return Arrays.copyOfRange(decrypted, offset, length+offset);
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking to 0..255 avoids the sign extension of negative bytes, so -1 becomes FF.
            // Odd-length results, which are the values below 0x10, get the table prefix.
            String hex = Integer.toHexString(b & 0xFF).toUpperCase();
            if (hex.length() % 2 == 1) {
                hex = StringTable.get(4724) + hex;
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase();
    }
}
