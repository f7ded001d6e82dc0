/*
 * Runs the scanner view on camera2. start picks the first back camera that offers YUV_420_888
 * output and sizes an ImageReader and the preview surface to its largest output size within the
 * area limit. It then opens that camera asynchronously. Opener builds a capture session that
 * streams to both surfaces. Each image's luminance plane is copied into a packed array for decode.
 * The camera and reader fields are shared with release, which closes both.
 */
package com.cyvevex.digipass.sdk.utils.qrcodescanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Scanner view on the camera2 API, for a back camera of the full hardware level.
 */
@SuppressLint({"NewApi", "MissingPermission"})
public class CameraScannerView extends ScannerView implements ImageReader.OnImageAvailableListener {

    // Area limit for a frame. 1920x1080 gives 2,073,600 pixels, so a 2560x1440 output (3,686,400
    // pixels) is skipped.
    private static final int MAX_AREA = 1920 * 1080;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraDevice camera;
    private ImageReader reader;

    public CameraScannerView(Context context) {
        super(context);
    }

    @Override
    protected void start(SurfaceHolder holder) throws Exception {
        CameraManager manager = getContext().getSystemService(CameraManager.class);
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // Front cameras, external cameras and cameras with unknown facing are passed over.
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                Size size = null;
                for (Size s : characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        .getOutputSizes(ImageFormat.YUV_420_888)) {
                    int area = s.getWidth() * s.getHeight();
                    // Keeps the largest area within the limit. From 640x480, 1920x1080 and
                    // 4032x3024 it picks 1920x1080, in any order.
                    if (area <= MAX_AREA && (size == null || area > size.getWidth() * size.getHeight())) {
                        size = s;
                    }
                }
                // If this back camera has no size within the limit, the loop stops and the scan
                // fails with -4502; no other camera is tried.
                if (size == null) {
                    break;
                }
                // Room for two images, which acquireLatestImage needs to drop older frames and
                // hand out the newest.
                reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
                reader.setOnImageAvailableListener(this, handler);
                holder.setFixedSize(size.getWidth(), size.getHeight());
                // Opening is asynchronous: start returns at once, and the outcome arrives through
                // Opener on the main-thread handler.
                manager.openCamera(id, new Opener(holder.getSurface(), reader.getSurface()), handler);
                return;
            }
        }
        throw new QRCodeScannerSDKException(-4502);
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        Image image = imageReader.acquireLatestImage();
        if (image == null) {
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane luminance = image.getPlanes()[0];
        ByteBuffer buffer = luminance.getBuffer();
        // Packs only the Y plane, width bytes per row. The row stride can be wider than the image,
        // so each row is read from its own offset. With width 640 and stride 768, row 1 is read
        // from buffer offset 768 into frame offset 640.
        byte[] frame = new byte[width * height];
        for (int row = 0; row < height; row++) {
            buffer.position(row * luminance.getRowStride());
            buffer.get(frame, row * width, width);
        }
        // The image is closed before decoding, so the reader can reuse its buffer while decode
        // works on the copy.
        image.close();
        decode(frame, width, height);
    }

    @Override
    protected void release() {
        if (camera != null) {
            camera.close();
            camera = null;
        }
        if (reader != null) {
            reader.close();
            reader = null;
        }
    }

    private class Opener extends CameraDevice.StateCallback {

        private final Surface preview;
        private final Surface frames;

        Opener(Surface preview, Surface frames) {
            this.preview = preview;
            this.frames = frames;
        }

        @Override
        public void onOpened(CameraDevice device) {
            // If release ran before the camera finished opening, reader is null, so the new device
            // is closed at once.
            if (reader == null) {
                device.close();
                return;
            }
            camera = device;
            try {
                device.createCaptureSession(Arrays.asList(preview, frames), new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(CameraCaptureSession session) {
                        try {
                            // One repeating preview request with continuous autofocus feeds both
                            // the screen and the reader.
                            CaptureRequest.Builder request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                            request.addTarget(preview);
                            request.addTarget(frames);
                            request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                            session.setRepeatingRequest(request.build(), null, handler);
                        } catch (Throwable e) {
                            // A failure to build or start the request ends the scan through fail,
                            // which reports only the first error.
                            fail(e);
                        }
                    }

                    @Override
                    public void onConfigureFailed(CameraCaptureSession session) {
                        fail(new QRCodeScannerSDKException(-4502));
                    }
                }, handler);
            } catch (Throwable e) {
                fail(e);
            }
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            // A disconnect closes the device without calling fail, so the scan simply stops
            // getting frames.
            device.close();
        }

        @Override
        public void onError(CameraDevice device, int error) {
            device.close();
            fail(new QRCodeScannerSDKException(-4502));
        }
    }
}
