package app.ui.base;

/**
 * A mark: one text a screen registers under a name.
 */
public class Mark {
    private final String text;

    public Mark(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
