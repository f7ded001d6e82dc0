package sdk.app.runtime.core.errors;

/**
 * A flow step that failed: a code, which may be null, and the message an error screen shows.
 */
public class FlowException extends Exception {
    private final String code;

    public FlowException(String message) {
        this(null, message);
    }

    public FlowException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
