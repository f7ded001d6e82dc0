/*
 * Turns a SerializableField into a JSON object with one member for each of its nine public fields,
 * and returns that text in a SerializationResult with return code 0. A null field gives
 * ERROR_NO_FIELD and no text.
 */
package com.cyvevex.digipass.sdk.utils.utilities.serialization;

import com.cyvevex.digipass.sdk.utils.utilities.results.SerializationResult;

import json.JsonObject;

/**
 * Writes a field as a JSON object, one member per field.
 */
public final class FieldSerializer {

    /** A null field. */
    public static final int ERROR_NO_FIELD = -1;

    private FieldSerializer() {
    }

    public static SerializationResult serialize(SerializableField field) {
        if (field == null) {
            return new SerializationResult(ERROR_NO_FIELD, null);
        }
        // Members go in the field's declaration order, and string fields that are null are passed
        // to put unchanged.
        JsonObject json = new JsonObject();
        json.put("name", field.name);
        json.put("identifier", field.identifier);
        json.put("value", field.value);
        json.put("encrypted", field.encrypted);
        json.put("iv", field.iv);
        json.put("macType", field.macType);
        json.put("mac", field.mac);
        json.put("signedValue", field.signedValue);
        json.put("format", field.format);
        // Code 0 with text matches SerializationResult's rule for success.
        return new SerializationResult(0, json.toJsonString());
    }
}
