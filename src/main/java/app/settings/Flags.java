/*
 * Holds three independent boolean settings, each read and written through its own getter and
 * setter. No setter checks or changes another field, so any mix of the three can be stored.
 */
package app.settings;

/**
 * Settings switches, all off until set: enabled, persistent and secure.
 */
public class Flags {
    private boolean enabled;
    private boolean persistent;
    private boolean secure;

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isPersistent() {
        return this.persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }
}
