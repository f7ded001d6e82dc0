package sdk.app.runtime.core.errors;

/**
 * The user aborted a flow step.
 */
public class FlowAbortedException extends FlowException {
    public FlowAbortedException() {
        super(null, null);
    }
}
