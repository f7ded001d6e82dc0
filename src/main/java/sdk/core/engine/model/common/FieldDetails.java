package sdk.core.engine.model.common;

/**
 * One stored field: its value (hex, encrypted or not), the hex IV, and its MAC.
 */
public class FieldDetails implements DataObject {

    public String name;

    public String identifier;

    public String value;

    public boolean encrypted;

    public String iv;

    public int macType;

    public String mac;

    public String signedValue;

    public int format;
}
