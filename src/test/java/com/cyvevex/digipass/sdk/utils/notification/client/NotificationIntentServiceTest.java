/*
 * Drives the push message service the way the platform would. start() sets the app configuration
 * and makes the current process report a chosen importance. receive() builds a messaging event
 * whose extras are the message fields, optionally drops some, and runs the service once. The tests
 * then check which activity was started and how many notifications were posted: an incomplete
 * message starts and posts nothing, and a complete message received in the foreground with auto
 * start on starts the app and posts no notification.
 */
package com.cyvevex.digipass.sdk.utils.notification.client;

import static android.app.ActivityManager.RunningAppProcessInfo.*;
import static app.config.TestContext.ICON;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Process;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AssetConfig;
import app.config.TestContext;
import strings.StringTable;

@RunWith(RobolectricTestRunner.class)
public class NotificationIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Compared with a size of 0 to check that no notification was posted.
     */
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /** The app loads its configuration first; AssetConfig keeps it for the process. */
    private void start(String autoStart, int importance) throws Exception {
        // Resets first, then builds the configuration from key and value pairs: 4013 gets the host
        // that later shows up as the started intent's type, and 4021 gets the auto-start flag
        // passed in.
        TestContext.reset();
        AssetConfig.getInstance(new TestContext().config(4013, "push.host", 4014, ICON, 4021, autoStart));
        // Registers a single running process with this process's pid and the given importance, so
        // the service finds its own process at that importance.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = Process.myPid();
        process.importance = importance;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
    }

    /** Delivers a message as the push system does: its data as the extras of the started intent. */
    private void receive(String id, int... skip) {
        // Uses the Firebase messaging action, so the started service receives the same kind of
        // intent a real push delivers.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Key 524 carries the message id and keys 525 to 527 carry "v525" to "v527", so a test can
        // tell which field ended up where; for example "v527" comes back under key 520.
        for (int key = 524; key <= 527; key++) {
            message.putExtra(StringTable.get(key), key == 524 ? id : "v" + key);
        }
        // Removal runs after every field is filled, so each call lacks exactly the listed keys.
        for (int key : skip) {
            message.removeExtra(StringTable.get(key));
        }
        // create() followed by startCommand(0, 1) handles this one intent on each call.
        Robolectric.buildService(NotificationIntentService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void incompleteMessageShowsNothing() throws Exception {
        start("true", IMPORTANCE_FOREGROUND);
        // Each of the three calls drops a different field, 525, 526 or 527, while the id at 524 is
        // always present.
        receive("1", 525);
        receive("1", 526);
        receive("1", 527);
        // The single null here covers all three messages, since none of them started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void autoStartInForegroundStartsTheApp() throws Exception {
        start("true", IMPORTANCE_FOREGROUND);
        receive("1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The launch intent's action comes from key 521, its type is the configured host, field
        // 527's value travels under key 520, and key 522 holds true.
        assertEquals(StringTable.get(521), intent.getAction());
        assertEquals("push.host", intent.getType());
        assertEquals("v527", intent.getStringExtra(StringTable.get(520)));
        assertTrue(intent.getBooleanExtra(StringTable.get(522), false));
        // When the app is started this way, no notification is posted as well.
        assertEquals(0, shadowOf(manager).size());
    }
}
