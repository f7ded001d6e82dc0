package sdk.app.runtime.core.fields;

import app.settings.DisplayConfig;

/**
 * Length limits of a display's fields, from the provider's definition for that display.
 */
public final class FieldLimits {
    private FieldLimits() {
    }

    public static int getMinLength(DisplayConfig display, FieldProvider provider, int index) {
        return provider.getDefinition(display.getName()).getMin(index);
    }

    public static int getMaxLength(DisplayConfig display, FieldProvider provider, int index) {
        return provider.getDefinition(display.getName()).getMax(index);
    }

    /** A value shorter or longer than its field allows. */
    public static boolean isInvalid(DisplayConfig display, FieldProvider provider, int index, String value) {
        return value.length() < getMinLength(display, provider, index) || value.length() > getMaxLength(display, provider, index);
    }
}
