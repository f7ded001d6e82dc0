/*
 * Wraps a byte array, copying it when stored and when read, and compares and hashes holders by the
 * array's content.
 */
package app.availability;

import java.util.Arrays;

/**
 * A certificate's bytes. Two holders are equal when their bytes are.
 */
public class CertificateHolder {
    private final byte[] bytes;

    public CertificateHolder(byte[] bytes) {
        // The copy keeps later changes to the caller's array from altering what equals and
        // hashCode see.
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CertificateHolder
                && Arrays.equals(bytes, ((CertificateHolder) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
