package app.ui.base;

/**
 * A table, built with a fresh default style unless one is given. A given style is kept as is, not
 * copied.
 */
public class Table {
    private final TextStyle style;

    public Table() {
        this(new TextStyle());
    }

    public Table(TextStyle style) {
        this.style = style;
    }
}
