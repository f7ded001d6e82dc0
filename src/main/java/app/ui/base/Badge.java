package app.ui.base;

/**
 * A badge: one text a screen registers under a name.
 */
public class Badge {
    private final String text;

    public Badge(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
