package com.cyvevex.digipass.sdk.utils.qrcodescanner;

import strings.StringTable;

/**
 * Helper class to retrieve information related to Qr code scanner - error codes.
 */
public class QRCodeScannerSDKErrorCodes {  
    public static final int INTERNAL_ERROR = 0;
    public static final int PERMISSION_DENIED = 0;
    public static final int CAMERA_NOT_AVAILABLE = 0;
    public static final int NATIVE_LIBRARY_NOT_LOADED = 0;

    static {
        StringTable.initFields(QRCodeScannerSDKErrorCodes.class, 25);
    }
}
