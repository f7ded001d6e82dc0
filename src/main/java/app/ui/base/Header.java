package app.ui.base;

/**
 * A screen's header text; null when the screen gives none.
 */
public class Header {
    private final String text;

    public Header() {
        this(null);
    }

    public Header(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
