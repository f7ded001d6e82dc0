/*
 * Serializes an FCM token into a string made of three formatted header segments from the string
 * table, followed by the encoded token bytes. The last header segment carries the token's byte
 * length.
 */
package com.cyvevex.digipass.sdk.utils.notification.client;

import java.io.UnsupportedEncodingException;

import com.cyvevex.digipass.sdk.utils.notification.client.exception.NotificationException;

import app.config.StringUtils;

import strings.StringTable;

public class NotificationMessage {
    public String token = null;

    public String build() throws NotificationException {

        // An unset or empty token fails with -5453 before anything is built.
        if (StringUtils.isEmpty(token)) {
            throw new NotificationException(-5453);
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format(StringTable.get(3029), (byte) 1));

        stringBuilder.append(String.format(StringTable.get(3030), (byte) 0, (short) 1, (byte) 1));

        byte[] bytes;

        try {
            bytes = token.getBytes(StringTable.get(3031));
        } catch (UnsupportedEncodingException e) {
            throw new NotificationException(-5450, e);
        }

        // The length written is that of the raw bytes in the table's charset, measured before
        // StringUtils.encode runs.
        int fcmLen = bytes.length;
        String encodedFcmToken = StringUtils.encode(bytes);

        stringBuilder.append(String.format(StringTable.get(3032), (byte) 2, fcmLen));
        stringBuilder.append(encodedFcmToken);

        return stringBuilder.toString();
    }

    public void setToken(String token) {
        this.token = token;
    }
}
