package sdk.core.engine.model.common;

/**
 * An engine failure carrying its error code.
 */
public class EngineException extends Exception {

    private final int errorCode;

    public EngineException(int errorCode) {
        super(Integer.toString(errorCode));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
