/*
 * Holds one credential as serial, secret, label, type and type alias. One constructor fixes the
 * type and reuses it as the alias; the other fixes the label and takes type and alias as given.
 */
package app.model;

import java.io.Serializable;

import oqkjqdp.v;

/**
 * The model of the complete auth info
 */
public class AuthInfo implements Serializable {
    private String serial;
    private String secret;
    private String label;
    private String type;
    private String typeAlias;

    public AuthInfo(String serial, String secret, String label) {
        this.serial = serial;
        this.secret = secret;
        this.label = label;
        // The alias starts equal to this fixed type.
        this.type = v.a(4064);
                this.typeAlias = type;
    }

    public AuthInfo(String serial, String secret, String type, String typeAlias) {
        this.serial = serial;
        this.secret = secret;
        this.label = v.a(4065);
        this.type = type;
        this.typeAlias = typeAlias;
    }

    public String getType() {
        return type;
    }

    public String getSecret() {
        return secret;
    }

    public String getTypeAlias() {
        return typeAlias;
    }

    public String getSerial() {
        return serial;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Compares serial, label, type and alias but not the secret; the argument and its four values
     * must be non-null, since equals is called on each of them.
     */
    public boolean matches(AuthInfo authInfo) {
        return authInfo.getSerial().equals(serial) && authInfo.getLabel().equals(label)
                && authInfo.getType().equals(type)
                && authInfo.getTypeAlias().equals(typeAlias);
    }
}
