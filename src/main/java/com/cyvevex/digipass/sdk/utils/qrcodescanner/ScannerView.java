package com.cyvevex.digipass.sdk.utils.qrcodescanner;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Camera preview that feeds its frames to the native decoder and hands the first decoded text,
 * or the first failure, to its {@link ImageScannerCallback}.
 */
public abstract class ScannerView extends SurfaceView implements SurfaceHolder.Callback {

    private ImageScannerCallback callback;
    private int codeType;
    private boolean done;

    protected ScannerView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void setImageScannerCallback(ImageScannerCallback callback) {
        this.callback = callback;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    /** Stops the scan and releases the camera. */
    public void stop() {
        done = true;
        release();
    }

    protected abstract void start(SurfaceHolder holder) throws Exception;

    protected abstract void release();

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            start(holder);
        } catch (Throwable e) {
            fail(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stop();
    }

    /** Decodes one frame whose first width * height bytes are its luminance. */
    protected void decode(byte[] image, int width, int height) {
        if (done) {
            return;
        }
        try {
            String text = codeType == QRCodeScannerSDKConstants.CRONTO_CODE
                    ? QRCodeScannerSDKJNIWrapper.DecodeCrontoImage(image, width, height)
                    : QRCodeScannerSDKJNIWrapper.DecodeQRImage(image, width, height);
            if (text != null) {
                done = true;
                callback.onScannedImage(text, codeType);
            }
        } catch (Throwable e) {
            fail(e);
        }
    }

    protected void fail(Throwable e) {
        if (!done) {
            done = true;
            callback.onExceptionThrown(e);
        }
    }
}
