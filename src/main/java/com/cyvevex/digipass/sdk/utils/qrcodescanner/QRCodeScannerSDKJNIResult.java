package com.cyvevex.digipass.sdk.utils.qrcodescanner;

/**
 * What the native library gives for a Cronto image before its payload is decrypted.
 */
public class QRCodeScannerSDKJNIResult {

    private final byte[] processedCrontoImage;
    private final int codePoints;

    public QRCodeScannerSDKJNIResult(byte[] processedCrontoImage, int codePoints) {
        this.processedCrontoImage = processedCrontoImage;
        this.codePoints = codePoints;
    }

    public byte[] getProcessedCrontoImage() {
        return processedCrontoImage;
    }

    public int getCodePoints() {
        return codePoints;
    }
}
