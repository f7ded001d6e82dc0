package com.cyvevex.digipass.sdk.utils.qrcodescanner;

/**
 * Receives the answer of a {@link ScannerView}: the first decoded text, or what stopped the scan.
 */
public interface ImageScannerCallback {

    void onScannedImage(String result, int codeType);

    void onExceptionThrown(Throwable throwable);
}
