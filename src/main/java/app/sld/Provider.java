package app.sld;

import app.ui.base.TextStyle;

/**
 * Role of the screens and values that provide content.
 */
public interface Provider {

    /**
     * The shared table styles, each with the TextStyle defaults.
     */
    class Defaults {
        public static final TextStyle DEFAULT_STYLE = new TextStyle();
        public static final TextStyle VARIABLE_STYLE = new TextStyle();
        public static final TextStyle CUSTOM_STYLE = new TextStyle();
        public static final TextStyle BREAK_STYLE = new TextStyle();

        public Defaults() {
        }
    }
}
