/*
 * Exercises the notification client: building a message, fetching a registration token, and
 * reading token extras from an intent. Each check expects an exact error code. fetch() adds
 * whatever its callback receives to one shared list, so a test can run several fetches and compare
 * every answer, in order, in a single assertion.
 */
package com.cyvevex.digipass.sdk.utils.notification.client;

import static app.config.TestContext.ICON;
import static app.config.TestContext.errorOf;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import com.cyvevex.digipass.sdk.utils.notification.client.exception.NotificationException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.TestContext;
import strings.StringTable;

@RunWith(RobolectricTestRunner.class)
public class NotificationClientTest {
    /**
     * Holds error codes (boxed ints) and tokens (strings) together, in the order the callbacks
     * fire; JUnit builds a new test instance per test, so each test starts with an empty list.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before every test so no test depends on TestContext state left by an earlier one.
        TestContext.reset();
    }

    /**
     * Both callback branches append to results; the list is read after fetch returns, so the test
     * only sees answers delivered by then.
     */
    private void fetch(Context context) {
        NotificationRegistrar.fetchRegistrationToken(context, new NotificationRegistrar.NotificationCallback() {
            @Override
            public void onError(NotificationException error) {
                results.add(error.getErrorCode());
            }

            @Override
            public void onToken(String token) {
                results.add(token);
            }
        });
    }

    @Test
    public void buildNeedsTokenThenStopsAtHiddenCharset() {
        NotificationMessage message = new NotificationMessage();
        // A fresh message and one whose token is the empty string fail with the same -5453, so an
        // empty token counts as no token.
        assertEquals(-5453, errorOf(message::build));
        message.setToken("");
        assertEquals(-5453, errorOf(message::build));

        // The bytes are taken in the charset named by StringTable.get(3031); the stand-in's name
        // is no charset, so the code's own catch answers.
        message.setToken("tok");
        assertEquals(-5450, errorOf(message::build));
    }

    @Test
    public void fetchChecksContextThenNetwork() throws Exception {
        // The null context answers -5457 first; the configured context passes that check and stops
        // at the network, giving -5456, which fixes the order in the expected list.
        fetch(null);
        // The connectivity service is asked for under the hidden name StringTable.get(2994), which
        // names no service here: the code's own check answers that there is no network.
        fetch(new TestContext().config(4013, "h", 4014, ICON));
        assertEquals(List.of(-5457, -5456), results);
    }

    @Test
    public void extrasAreRead() {
        // Puts the token under key 2996 and a true boolean under key 2995, the keys the three
        // readers look up.
        Intent intent = new Intent().putExtra(StringTable.get(2996), "tok").putExtra(StringTable.get(2995), true);
        assertEquals("tok", NotificationRegistrar.getTokenExtra(intent));
        assertTrue(NotificationRegistrar.hasTokenExtra(intent));
        assertTrue(NotificationRegistrar.hasExtraFlag(intent));

        Intent empty = new Intent();
        // Both the intent without extras and a null intent answer false here rather than throwing.
        assertFalse(NotificationRegistrar.hasTokenExtra(empty));
        assertFalse(NotificationRegistrar.hasTokenExtra(null));
        assertFalse(NotificationRegistrar.hasExtraFlag(empty));
        // getTokenExtra, unlike hasTokenExtra, fails, and it tells the cases apart: a null intent
        // gives -5454 and an intent without the token gives -5455.
        assertEquals(-5454, errorOf(() -> NotificationRegistrar.getTokenExtra(null)));
        assertEquals(-5455, errorOf(() -> NotificationRegistrar.getTokenExtra(empty)));
    }
}
