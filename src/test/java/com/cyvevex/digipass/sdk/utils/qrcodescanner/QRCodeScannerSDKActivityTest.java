/*
 * Tests the scanner activity's result contract under Robolectric. start() launches the activity
 * with one int extra and runs only onCreate. errorCode() reads a failed result, which means result
 * code 2, a finishing activity and an exception under key 24. The tests cover the startup checks,
 * a failure reported by the scanner, cancelling with the back key, a successful scan, and the
 * wrapper's payload extraction and hex formatting.
 */
package com.cyvevex.digipass.sdk.utils.qrcodescanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import strings.StringTable;

@RunWith(RobolectricTestRunner.class)
public class QRCodeScannerSDKActivityTest {

    private static QRCodeScannerSDKActivity start() {
        // Every start passes the value 1 under key 25.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeScannerSDKActivity.class)
                .putExtra(StringTable.get(25), 1);
        // Only create() runs, so each startup check answers inside onCreate and sets the result
        // before get() returns.
        return Robolectric.buildActivity(QRCodeScannerSDKActivity.class, intent).create().get();
    }

    private static int errorCode(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // 2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0); this helper accepts only that
        // failure code.
        assertEquals(2, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        // The extra must be a QRCodeScannerSDKException; any other type makes this cast throw.
        return ((QRCodeScannerSDKException) shadow.getResultIntent()
                .getSerializableExtra(StringTable.get(24))).getErrorCode();
    }

    @Test
    public void startAnswersWithTheFirstFailedCheck() {
        // Nothing is granted yet, so the first check answers -4503.
        assertEquals(-4503, errorCode(start()));

        // The grant is made on the shared application and stays in effect for the later start()
        // calls in this test, which then stop at the next check, -4502.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringTable.get(22));
        assertEquals(-4502, errorCode(start()));

        // The manifest lists the real camera permission, not the stand-in's name: the job stops here.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(StringTable.get(23), true);
        assertEquals(-4503, errorCode(start()));
    }

    @Test
    public void otherFailuresTravelAsInternalError() {
        QRCodeScannerSDKActivity activity = start();
        IllegalStateException cause = new IllegalStateException();
        // Any throwable reported by the scanner is wrapped: the result carries code -4500.
        activity.onExceptionThrown(cause);
        assertEquals(-4500, errorCode(activity));
        // The wrapper keeps the exact instance it was given as its cause.
        assertSame(cause, ((Exception) shadowOf(activity).getResultIntent()
                .getSerializableExtra(StringTable.get(24))).getCause());
    }

    @Test
    public void backKeyCancels() {
        QRCodeScannerSDKActivity activity = start();
        // onKeyDown returns true, so the back press is consumed; the activity cancels and finishes
        // without an error extra.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanHandsBackTextAndCodeType() {
        QRCodeScannerSDKActivity activity = start();
        // The scanned text and code type travel back unchanged, under keys 30 and 31.
        activity.onScannedImage("0123ABC", 2);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("0123ABC", result.getStringExtra(StringTable.get(30)));
        // Reading with a default of -1 means a missing extra would fail here instead of passing by
        // chance.
        assertEquals(2, result.getIntExtra(StringTable.get(31), -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void extractPayloadAndToHex() {
        // With 25, the first byte (2) is read as a length and the two bytes after it, 7 and 8, are
        // returned; the trailing 9 is dropped.
        assertArrayEquals(new byte[] {7, 8}, QRCodeScannerSDKJNIWrapper.extractPayload(new byte[] {2, 7, 8, 9}, 25));
        byte[] longer = new byte[300];
        longer[0] = 1;
        longer[1] = 1;
        longer[258] = 5;
        // With 40, the first two bytes 1 and 1 form the length 0x0101 = 257 and the payload starts
        // at index 2, so longer[258] ends up at payload[256].
        byte[] payload = QRCodeScannerSDKJNIWrapper.extractPayload(longer, 40);
        assertEquals(257, payload.length);
        assertEquals(5, payload[256]);

        // Each byte becomes two upper-case hex digits: 0xAB and 0x12 give "AB12".
        assertEquals("AB12", QRCodeScannerSDKJNIWrapper.toHex(new byte[] {(byte) 0xAB, 0x12}));
        // A byte below 0x10 is written as the string-table entry 4724 followed by its single
        // digit.
        assertEquals(StringTable.get(4724) + "A", QRCodeScannerSDKJNIWrapper.toHex(new byte[] {0x0A}));
    }
}
