/*
 * A text field model holding a label, a hint, text and an integer kind; copy duplicates all four
 * fields into a new entry.
 */
package app.ui.model;

import app.core.ui.form.page.sld.PagePart;

import strings.StringTable;

public class TextEntry implements PagePart {
    private String label;
    private String hint;
    private int kind;
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getText() {
        return this.text;
    }

    public String getHint() {
        return this.hint;
    }

    public String getLabel() {
        return this.label;
    }

    // the argument is ignored; the kind always becomes 1
    public void activate(boolean select) {
        this.kind = 1;
    }

    public int getKind() {
        return this.kind;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public TextEntry copy() {
        TextEntry copy = new TextEntry();
        copy.text = this.text;
        copy.label = this.label;
        copy.hint = this.hint;
        copy.kind = this.kind;
        return copy;
    }

    /**
     * New entries take their text from a string-table entry and start with kind 0; label and hint
     * start null until their setters run.
     */
    public TextEntry() {
        this.text = StringTable.get(3992);
        setKind(0);
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
