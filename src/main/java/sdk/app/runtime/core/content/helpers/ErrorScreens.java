package sdk.app.runtime.core.content.helpers;

import sdk.app.runtime.core.content.config.screen.ScreenMarkup;
import sdk.app.runtime.core.errors.FlowException;

/**
 * Error screens for the screen layer.
 */
public final class ErrorScreens {
    private ErrorScreens() {
    }

    public static ScreenMarkup fromException(FlowException e) {
        return fromException(e, false);
    }

    /**
     * The error's code and message; flagged marks the errors the caller singles out.
     */
    public static ScreenMarkup fromException(FlowException e, boolean flagged) {
        return new ScreenMarkup("error", "code", e.getCode(), "message", e.getMessage(), "flagged", flagged);
    }

    /** An error screen with nothing to report. */
    public static ScreenMarkup empty() {
        return new ScreenMarkup("error");
    }
}
