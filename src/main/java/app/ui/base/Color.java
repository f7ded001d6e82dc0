/*
 * A mutable RGB triple with a fixed default; copy returns an independent duplicate, while copyFrom
 * overwrites this object's channels in place.
 */
package app.ui.base;

import app.sld.Provider;

public class Color implements Provider {
    private int red;
    private int green;
    private int blue;

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getRed() {
        return this.red;
    }

    public Color copy() {
        return new Color(this.red, this.green, this.blue);
    }

    public int getBlue() {
        return this.blue;
    }

    public int getGreen() {
        return this.green;
    }

    /**
     * Overwrites the channels rather than replacing the object, so every holder of this reference
     * sees the new values.
     */
    public void copyFrom(Color source) {
        this.red = source.red;
        this.green = source.green;
        this.blue = source.blue;
    }

    public Color() {
        this(0, 85, 150);
    }

    /**
     * Channels are stored as given, with no clamping to any range.
     */
    public Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
