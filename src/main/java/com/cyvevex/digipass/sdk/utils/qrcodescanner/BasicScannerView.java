/*
 * Runs the scanner view on the legacy Camera API. start opens the default camera, turns on
 * continuous-picture focus where supported, attaches the preview to the surface and registers the
 * view for frames. Each frame goes to the base class's decode together with the current preview
 * size. release detaches and frees the camera.
 */
package com.cyvevex.digipass.sdk.utils.qrcodescanner;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * Scanner view on the legacy camera API.
 */
@SuppressWarnings("deprecation")
public class BasicScannerView extends ScannerView implements Camera.PreviewCallback {

    private Camera camera;

    public BasicScannerView(Context context) {
        super(context);
    }

    @Override
    protected void start(SurfaceHolder holder) throws Exception {
        // Camera.open returns null when there is no back-facing camera, which is reported as error
        // -4502.
        camera = Camera.open();
        if (camera == null) {
            throw new QRCodeScannerSDKException(-4502);
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        decode(data, size.width, size.height);
    }

    @Override
    protected void release() {
        if (camera != null) {
            // The frame callback is removed before stopping, so no frame reaches a camera that is
            // being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
