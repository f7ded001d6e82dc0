package app.settings;

/**
 * One of a display's eight field positions. The value set here is the field's source, which the
 * challenge flow reads: 1 takes the scanned value, 0 the user's entry, any other the value its type
 * names. Nothing in the app sets the type, so it stays 0.
 */
public class PageSlot {
    private int source;
    private int type;

    public int getSource() {
        return this.source;
    }

    public int getType() {
        return this.type;
    }

    public void setValue(int value) {
        this.source = value;
    }
}
