package com.cyvevex.digipass.sdk.utils.utilities.results;

/**
 * The outcome of a serialization: 0 and the text, or a non-zero code and no text.
 */
public class SerializationResult {

    private final int returnCode;

    private final String output;

    public SerializationResult(int returnCode, String output) {
        this.returnCode = returnCode;
        this.output = output;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }
}
