package sdk.core.engine.model.common;

/**
 * Checks a message buffer before its header is read.
 */
public final class MessageValidator {

    private MessageValidator() {
    }

    /** A buffer that cannot hold the 4-byte header is rejected with -4002. */
    public static void validate(byte[] buffer) throws EngineException {
        if (buffer == null || buffer.length < 4) {
            throw new EngineException(-4002);
        }
    }
}
