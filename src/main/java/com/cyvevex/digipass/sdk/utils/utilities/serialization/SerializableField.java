package com.cyvevex.digipass.sdk.utils.utilities.serialization;

/**
 * The copy of a field that FieldSerializer writes.
 */
public class SerializableField {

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
