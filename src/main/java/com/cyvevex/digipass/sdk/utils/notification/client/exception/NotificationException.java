package com.cyvevex.digipass.sdk.utils.notification.client.exception;

/**
 * Unchecked error of the notification client, carrying one of its negative error codes.
 */
public class NotificationException extends RuntimeException {
    private final int errorCode;

    public NotificationException(int errorCode) {
        this(errorCode, null);
    }

    public NotificationException(int errorCode, Throwable cause) {
        super(Integer.toString(errorCode), cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
