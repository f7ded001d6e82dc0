package app.ui.base;

/**
 * A row: one text a screen registers under a name.
 */
public class Row {
    private final String text;

    public Row(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
