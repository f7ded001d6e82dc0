package com.cyvevex.digipass.sdk.utils.utilities;

/**
 * The outcome of a cipher or MAC call: 0 and the output, or a non-zero code and no output.
 */
public class CipherResult {

    private final int returnCode;

    private final byte[] output;

    public CipherResult(int returnCode, byte[] output) {
        this.returnCode = returnCode;
        this.output = output;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public byte[] getOutput() {
        return output;
    }
}
