/*
 * Hosts a camera-based code scanner and returns its outcome to the calling activity as a result
 * intent. The class loads the native decoder library once. onCreate then checks, in order, camera
 * permission, camera hardware, the manifest permission entry and that library load, and sets up an
 * empty FrameLayout. onResume builds a fresh scanner view each time, plus an optional overlay, and
 * onPause tears the scanner down. The camera2-based view is chosen only when a back camera reports
 * FULL or LEVEL_3 support. Scan results arrive through onScannedImage, errors through
 * onExceptionThrown and cancellation through the back key, and each of these sets a result and
 * ends the activity via stopAndFinish.
 */
package com.cyvevex.digipass.sdk.utils.qrcodescanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cyvevex.digipass.sdk.utils.qrcodescanner.overlay.OverlayView;

import strings.StringTable;

@SuppressLint("NewApi")
public class QRCodeScannerSDKActivity extends Activity implements ImageScannerCallback {
    
    /**
     * Set once by the static initializer. When the library failed to load, onCreate stops with
     * -4504 instead of reaching a native call later.
     */
    private static boolean nativeLibLoaded;

    private FrameLayout frameLayout;
    private boolean vibrateOnScan;
    private ScannerView scanner;
    private OverlayView overlay;

    static {
        try {
            System.loadLibrary(StringTable.get(20));
            nativeLibLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            nativeLibLoaded = false;
        }
    }

    /**
     * Walks the cameras in list order and returns true at the first back-facing one at FULL level,
     * or at LEVEL_3 on Nougat and later. A camera that lacks facing or level data ends the search
     * with false, even if a later camera would qualify. LIMITED or LEGACY back cameras, no back
     * camera at all, and CameraAccessException also give false.
     */
    private boolean hasFullBackCamera() {
        CameraManager cameraManager = (CameraManager) getSystemService(StringTable.get(21));

        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);

                Integer supportedHardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);

                if (lensFacing == null || supportedHardwareLevel == null) {
                    return false;
                }

                if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                    if (supportedHardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL ||
                            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                                    supportedHardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3)) {
                        return true;
                    }
                }
            }
        } catch (CameraAccessException e) {
            // No need to handle, as it's already handled by returning false by default
        }
        
        return false;
    }

    /**
     * Nulling the scanner after stopping it means a later onPause does not stop it a second time.
     */
    private void stopAndFinish() {
        if (scanner != null) {
            scanner.stop();
            scanner = null;
        }

        finish();
    }

    /**
     * Becomes true once onResume has added an overlay. The field is never cleared, so it stays
     * true for the rest of this activity instance's life.
     */
    public boolean isOverlayEnabled() {
        return overlay != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            ApplicationInfo info = getPackageManager()
                    .getApplicationInfo(getPackageName(), 0);

            int targetSdkVersion = info.targetSdkVersion;
            String cameraPermission = StringTable.get(22);

            // The runtime permission check applies only when the app targets Marshmallow or later
            // and the device also runs Marshmallow or later.
            if (targetSdkVersion >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    checkSelfPermission(cameraPermission) != PackageManager.PERMISSION_GRANTED) {

                throw new QRCodeScannerSDKException(-4503);
            }

            if (!getPackageManager().hasSystemFeature(StringTable.get(23))) {
                throw new QRCodeScannerSDKException(-4502);
            }

            // Even when the permission is granted, the camera permission must also be listed among
            // the manifest's requested permissions; otherwise the result is -4503 as well.
            boolean hasPermissionInManifest = false;
            String[] requestedPermissions = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;

            if (requestedPermissions != null) {
                for (String permission : requestedPermissions) {
                    if (permission.equals(cameraPermission)) {
                        hasPermissionInManifest = true;
                        break;
                    }
                }
            }

            if (!hasPermissionInManifest) {
                throw new QRCodeScannerSDKException(-4503);
            }

            if (!nativeLibLoaded) {
                throw new QRCodeScannerSDKException(-4504);
            }

            // Reached only when every check passed. If any check failed, frameLayout stays null
            // and the activity is already finishing through onExceptionThrown.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setContentView(frameLayout = new FrameLayout(this));
        } catch (Throwable e) {
            onExceptionThrown(e);
        }
    }

    @Override
    public void onExceptionThrown(Throwable throwable) {
        // SDK exceptions keep their own code, while any other throwable becomes -4500 with the
        // original as its cause.
        QRCodeScannerSDKException exception;
        if (throwable instanceof QRCodeScannerSDKException) {
            exception = (QRCodeScannerSDKException) throwable;
        } else {
            exception = new QRCodeScannerSDKException(-4500, throwable);
        }

        Intent intent = new Intent();
        intent.putExtra(StringTable.get(24), exception);
       // Result code 2 marks the error case, distinct from RESULT_OK (-1) and RESULT_CANCELED (0).
       // The exception travels in the result extras.
       setResult(2, intent);

        stopAndFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key cancels the scan. The camera and focus keys are consumed, so they do not
        // reach the default handling while the scanner is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                setResult(Activity.RESULT_CANCELED);
                stopAndFinish();
                return true;
            } catch (Exception e) {
                onExceptionThrown(e);
            }
        } else if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_FOCUS) {
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The scanner is stopped and dropped on pause, so onResume always starts from a new
        // scanner instance.
        try {
            if (scanner != null) {
                scanner.stop();
                scanner = null;
            }
        } catch (Throwable e) {
            onExceptionThrown(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        
        try {
            // The code type defaults to 1 when the caller passes none, and vibration defaults to
            // on.
            int codeType = getIntent().getIntExtra(
                            StringTable.get(25),
                            1);

            vibrateOnScan = getIntent().getBooleanExtra(StringTable.get(26), true);

            // Before Marshmallow, the basic view is always used. From M, the camera2-based view is
            // chosen only for a FULL or LEVEL_3 back camera.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scanner = hasFullBackCamera() ? new CameraScannerView(this) : new BasicScannerView(this);
            } else {
                scanner = new BasicScannerView(this);
            }

            scanner.setImageScannerCallback(this);
            scanner.setCodeType(codeType);

            // Clearing the layout first keeps repeated resumes from stacking old scanner and
            // overlay views.
            frameLayout.removeAllViews();
            frameLayout.addView(scanner);

            if (getIntent().getBooleanExtra(StringTable.get(27), false)) {
                // The default overlay colour 0x99000000 is black with alpha 0x99 (153 of 255),
                // which is roughly 60% opaque.
                int color = getIntent().getIntExtra(
                        StringTable.get(28), 0x99000000);

                overlay = new OverlayView(this, color);

                frameLayout.addView(overlay);
            }
        } catch (Throwable e) {
            onExceptionThrown(e);
        }
    }

    @Override
    public void onScannedImage(String result, int codeType) {
        try {
            // A 100 ms vibration confirms the scan before the result is returned.
            if (vibrateOnScan) {
                Vibrator vibrator = (Vibrator) getSystemService(StringTable.get(29));
                vibrator.vibrate(100);
            }

            // The result intent carries both the decoded text and the code type it was decoded as.
            Intent intent = new Intent();
            intent.putExtra(StringTable.get(30), result);
            intent.putExtra(StringTable.get(31), codeType);

            setResult(RESULT_OK, intent);
            stopAndFinish();
        } catch (Throwable e) {
            onExceptionThrown(e);
        }
    }
}
