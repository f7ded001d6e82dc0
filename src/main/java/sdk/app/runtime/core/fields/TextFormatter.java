package sdk.app.runtime.core.fields;

import android.content.Context;

/**
 * Formats text in the locale of the given context.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(Context context, String format, Object... args) {
        return String.format(context.getResources().getConfiguration().getLocales().get(0), format, args);
    }
}
