package app.ui.base;

/**
 * A handle: one fixed text.
 */
public class Handle {
    private final String text;

    public Handle(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
