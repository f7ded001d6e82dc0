package com.cyvevex.digipass.sdk.utils.qrcodescanner;

import strings.StringTable;

/**
 * Helper class to retrieve information related to Qr code scanner.
 */
public interface QRCodeScannerSDKConstants {

    /**
     * Key to define the intent parameter: EXTRA_CODE_TYPE.
     */
    String EXTRA_CODE_TYPE = null;
    String EXTRA_VIBRATE = null;
    String EXTRA_SCANNER_OVERLAY = null;
    String EXTRA_SCANNER_OVERLAY_COLOR = null;

    /**
     * Key to define the intent parameter: OUTPUT_CODE_TYPE.
     */
    String OUTPUT_RESULT = null;
    String OUTPUT_EXCEPTION = null;
    String OUTPUT_CODE_TYPE = null;

    int QR_CODE = 0;
    int CRONTO_CODE = 0;
    int RESULT_ERROR = 0;
    String VERSION = null;

    // runs StringTable.initFields when the interface is initialized
    boolean initialized = initialize();

    static boolean initialize() {
        StringTable.initFields(QRCodeScannerSDKConstants.class, 15);
        return true;
    }
}
