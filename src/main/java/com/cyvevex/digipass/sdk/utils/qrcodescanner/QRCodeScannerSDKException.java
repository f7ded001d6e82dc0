package com.cyvevex.digipass.sdk.utils.qrcodescanner;

/**
 * Error of the scanner, with its error code; travels in the scanner's result intent.
 */
public class QRCodeScannerSDKException extends Exception {

    private final int errorCode;

    public QRCodeScannerSDKException(int errorCode) {
        this.errorCode = errorCode;
    }

    public QRCodeScannerSDKException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
