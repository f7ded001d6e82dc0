package com.cyvevex.digipass.sdk.utils.notification.client;

import static android.app.ActivityManager.RunningAppProcessInfo.*;
import static app.config.TestContext.ICON;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.config.TestContext;
import strings.StringTable;

@RunWith(RobolectricTestRunner.class)
public class NotificationIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private NotificationIntentService service;

    /** Its base context holds the configuration. */
    private void start(String autoStart, int importance) throws Exception {
        TestContext.reset();
        TestContext base = new TestContext().config(4013, "push.host", 4014, ICON, 4021, autoStart);
        service = ServiceController.of(new NotificationIntentService() {
            @Override
            public Context getBaseContext() {
                return base;
            }
        }, null).create().get();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = Process.myPid();
        process.importance = importance;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
    }

    private void receive(String id, int... skip) {
        Map<String, String> data = new HashMap<>();
        for (int key = 524; key <= 527; key++) {
            data.put(StringTable.get(key), key == 524 ? id : "v" + key);
        }
        for (int key : skip) {
            data.remove(StringTable.get(key));
        }
        service.onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void incompleteMessageShowsNothing() throws Exception {
        start("true", IMPORTANCE_FOREGROUND);
        receive("1", 525);
        receive("1", 526);
        receive("1", 527);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void autoStartInForegroundStartsTheApp() throws Exception {
        start("true", IMPORTANCE_FOREGROUND);
        receive("1");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(StringTable.get(521), intent.getAction());
        assertEquals("push.host", intent.getType());
        assertEquals("v527", intent.getStringExtra(StringTable.get(520)));
        assertTrue(intent.getBooleanExtra(StringTable.get(522), false));
        assertEquals(0, shadowOf(manager).size());
    }
}
