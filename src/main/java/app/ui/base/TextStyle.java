/*
 * Describes how text is drawn: font name, text, size, bold, italic, underline, spacing and a
 * Color. copy builds an independent duplicate that includes a fresh Color. copyFrom overwrites the
 * fields in place and pushes the source's color values into the Color object this style already
 * holds.
 */
package app.ui.base;

import app.core.ui.form.page.sld.PagePart;

public class TextStyle implements PagePart {
    private String fontName;
    /**
     * Has no setter, starts null, and changes only through copyFrom or by being carried over in
     * copy.
     */
    private String text;
    private int size;
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private int spacing;
    private Color color;

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public String getText() {
        return this.text;
    }

    public int getSize() {
        return this.size;
    }

    public boolean isBold() {
        return this.bold;
    }

    public boolean isItalic() {
        return this.italic;
    }

    public boolean isUnderline() {
        return this.underline;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public Color getColor() {
        return this.color;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public int getSpacing() {
        return this.spacing;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public TextStyle copy() {
        TextStyle copy = new TextStyle();
        copy.fontName = this.fontName;
        copy.text = this.text;
        copy.size = this.size;
        copy.bold = this.bold;
        copy.italic = this.italic;
        copy.underline = this.underline;
        copy.spacing = this.spacing;
        // Duplicates the Color so that later changes to either style's color do not reach the
        // other, which differs from the sharing behaviour of copyFrom.
        copy.color = this.color.copy();
        return copy;
    }

    /**
     * Keeps the given Color reference without copying it, so the caller and this style share one
     * object; the other defaults match the no-argument constructor.
     */
    public TextStyle(Color color) {
        this.size = 12;
        this.bold = false;
        this.italic = false;
        this.underline = false;
        this.spacing = 4;
        this.color = color;
    }

    public TextStyle() {
        this.size = 12;
        this.bold = false;
        this.italic = false;
        this.underline = false;
        this.spacing = 4;
        this.color = new Color();
    }

    /**
     * Writes the source's color values into this style's existing Color instead of swapping the
     * reference. Anything sharing that object sees the change.
     */
    public void copyFrom(TextStyle source) {
        this.fontName = source.fontName;
        this.text = source.text;
        this.size = source.size;
        this.bold = source.bold;
        this.italic = source.italic;
        this.underline = source.underline;
        this.spacing = source.spacing;
        this.color.copyFrom(source.color);
    }
}
