/*
 * Tests the two scanner views and the overlay. A shared callback records every scan result and
 * error in answers, in order. The first test drives the Camera-based view through surface
 * creation, preview frames and stop. The second gives the camera2 view only a front camera and
 * expects error -4502. The third checks that the overlay paints four dimming bands that leave the
 * center clear.
 */
package com.cyvevex.digipass.sdk.utils.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.cyvevex.digipass.sdk.utils.qrcodescanner.overlay.OverlayView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScannerViewTest {

    /**
     * A new list for each test instance; it holds result strings and throwables mixed, in arrival
     * order.
     */
    private final List<Object> answers = new ArrayList<>();

    private final ImageScannerCallback callback = new ImageScannerCallback() {
        @Override
        public void onScannedImage(String result, int codeType) {
            // Only the text is recorded; the code type is not checked by these tests.
            answers.add(result);
        }

        @Override
        public void onExceptionThrown(Throwable throwable) {
            answers.add(throwable);
        }
    };

    @Test
    public void framesGoToTheDecoderAndStopReleasesTheCamera() {
        BasicScannerView view = new BasicScannerView(RuntimeEnvironment.getApplication());
        // The callback and code type are set before the surface exists, because frames start
        // arriving as soon as the preview starts.
        view.setImageScannerCallback(callback);
        view.setCodeType(1);
        // Calling surfaceCreated directly with the view's own holder opens the camera and starts
        // the preview without attaching the view to a window.
        view.surfaceCreated(view.getHolder());
        // Reads the private field named "camera" by reflection, so renaming that field breaks this
        // test.
        ShadowCamera camera = shadowOf((Camera) ReflectionHelpers.getField(view, "camera"));
        assertTrue(camera.isPreviewing());

        // The native decoder is the maker's own and absent here: the frame reaches it and
        // its failure is handed to the callback, once.
        camera.invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        camera.invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        assertEquals(1, answers.size());
        assertTrue(answers.get(0) instanceof UnsatisfiedLinkError);
        // The error message names the native entry point DecodeQRImage, so the frame reached the
        // native decode call.
        assertTrue(((Throwable) answers.get(0)).getMessage().contains("DecodeQRImage"));

        // After stop the camera is released and no longer previewing.
        view.stop();
        assertTrue(camera.isReleased());
        assertFalse(camera.isPreviewing());
    }

    @Test
    public void camera2ViewWithoutBackCameraAnswersCameraNotAvailable() {
        // Registers a single camera, id "1", facing front, so the view finds no back-facing lens.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("1", front);
        CameraScannerView view = new CameraScannerView(RuntimeEnvironment.getApplication());
        view.setImageScannerCallback(callback);
        view.surfaceCreated(view.getHolder());
        // The first answer is an exception with -4502, the same code the activity test expects
        // from its second startup check.
        assertEquals(-4502, ((QRCodeScannerSDKException) answers.get(0)).getErrorCode());
    }

    @Test
    public void overlayDimsAroundTheScanArea() {
        // The color 0x99000000 is black with alpha 0x99, and every band must be painted with
        // exactly that color.
        OverlayView overlay = new OverlayView(Robolectric.setupActivity(Activity.class), 0x99000000);
        // Laying out directly at 300 by 600 gives the overlay its size without a measure pass.
        overlay.layout(0, 0, 300, 600);
        Canvas canvas = new Canvas();
        overlay.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // Exactly four rectangles are drawn, one per band.
        assertEquals(4, shadow.getRectPaintHistoryCount());
        for (int i = 0; i < 4; i++) {
            ShadowCanvas.RectPaintHistoryEvent band = shadow.getDrawnRect(i);
            assertEquals(0x99000000, band.paint.getColor());
            // The center point (150, 300) lies outside every band, so the scan area stays
            // undimmed.
            assertFalse(band.rect.contains(150, 300));
        }
        // At this size the first band covers the full width, 300, from the top down to y = 200.
        assertEquals(new RectF(0, 0, 300, 200), shadow.getDrawnRect(0).rect);
    }
}
