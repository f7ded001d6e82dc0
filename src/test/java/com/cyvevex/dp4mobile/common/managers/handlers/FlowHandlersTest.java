/*
 * Tests the flow handlers against a fake screen layer. Screens records every screen sent, supplies
 * the inputs a handler reads by index, and notes whether finish was called. setUp resets the
 * shared singletons it touches (AppState flags, the live account list, FlowController,
 * ContextDataManager, LoginState) and deletes the saved profile file, so each test starts from the
 * same state. The tests cover renaming and deleting the current account, challenge flows with
 * displays, field lengths, scanned data and PIN entry, and starting a session and authentication.
 * Results are read from the JSON of the last screen sent and from the saved file.
 */
package com.cyvevex.dp4mobile.common.managers.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.model.tree.ProfileItem;
import app.settings.DisplayConfig;

import com.cyvevex.dp4mobile.common.managers.AppState;
import com.cyvevex.dp4mobile.common.managers.ContextDataManager;
import com.cyvevex.dp4mobile.common.managers.FlowController;
import com.cyvevex.dp4mobile.common.managers.LoginState;
import com.cyvevex.dp4mobile.common.managers.ProfileManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.app.runtime.core.content.config.screen.ScreenMarkup;
import sdk.app.runtime.core.flow.Callback;

import strings.Strings;

@RunWith(RobolectricTestRunner.class)
public class FlowHandlersTest {
    /** The app's screen layer: its state, what the user entered, and the screens it was sent. */
    static class Screens implements Callback {
        /**
         * The handlers read this through getState; tests set it to values such as 26, 17, 18 or 6
         * before an action to choose which branch runs.
         */
        int state;
        /**
         * An index that was never put returns null, which is not the same as an empty string; the
         * PIN test depends on that difference.
         */
        final Map<Integer, String> inputs = new HashMap<>();
        final List<String> sent = new ArrayList<>();
        boolean finished;

        public int getState() { return state; }
        public String getInput(int index) { return inputs.get(index); }
        public void send(ScreenMarkup screen) { sent.add(screen.getContent()); }
        public void finish() { finished = true; }

        /**
         * Returns an empty string when nothing was sent, so shows() answers false instead of
         * throwing.
         */
        String last() { return sent.isEmpty() ? "" : sent.get(sent.size() - 1); }
        /**
         * Matches only a JSON object whose first key is "screen" with the given name, so the
         * handlers' key order matters here.
         */
        boolean shows(String screen) { return last().startsWith("{\"screen\":" + JsonWriter.valueToJson(screen)); }
    }

    private final Screens screens = new Screens();
    private final AppState app = AppState.getInstance();
    /**
     * This is the store's live list, so clearing it or adding to it changes the accounts the
     * handlers see.
     */
    private final List<ProfileItem> accounts = ProfileManager.getAccountStore().getAccounts().getItems();
    private final Context context = RuntimeEnvironment.getApplication();
    private File file;

    @Before
    public void setUp() {
        // Clears the display provider and every AppState flag, because the instance persists
        // across tests.
        app.getProvider().getItems().clear();
        app.getSettings().setEnabled(false);
        app.multiAccount = app.standalone = app.serverMode = app.pinRequired = app.unlockRequired = false;
        accounts.clear();
        // The controller is shared, so it gets this test's context and Screens again, and any
        // current item or pending flag left by an earlier test is cleared.
        FlowController flow = FlowController.getInstance();
        flow.setContext(context);
        flow.setCallback(screens);
        flow.setCurrentItem(null);
        flow.pending = false;
        ContextDataManager.clear();
        LoginState.getInstance().setState(0);
        LoginState.getInstance().setAuthenticated(false);
        // Deleting the file means that saved() and file.exists() only see what this test wrote.
        file = new File(context.getFilesDir(), ProfileManager.FILE);
        file.delete();
    }

    /**
     * Appends to the live list, so the first account created in a test is at index 0.
     */
    private ProfileItem account(String name) {
        ProfileItem item = new ProfileItem();
        item.setName(name);
        accounts.add(item);
        return item;
    }

    private String saved() throws Exception {
        // Reads the whole file as UTF-8; this throws if the handler never wrote it.
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    private static String json(String text) {
        return JsonWriter.valueToJson(text);
    }

    // renaming the current account
    @Test
    public void renameTrimsSetsSavesAndReturnsHome() throws Exception {
        // State 26 with action 1 is the rename path, and input 13 holds the new name.
        ProfileItem main = account("Main");
        account("Other");
        FlowController.getInstance().setCurrentItem(main);
        screens.state = 26;
        screens.inputs.put(13, "  New ");
        new NameEditHandler(screens).onAction(1);
        // "  New " is trimmed to "New" before it is set and saved.
        assertEquals("New", main.getName());
        assertTrue(saved().contains(json("New")));
        assertTrue(screens.shows("home"));
    }

    @Test
    public void rejectedNamesSendAnErrorAndLeaveTheAccount() {
        ProfileItem main = account("Main");
        account("Other");
        FlowController.getInstance().setCurrentItem(main);
        app.getSession().putMark(Strings.get(606), "taken");
        app.getSession().putMark(Strings.get(608), "empty");
        screens.state = 26;
        NameEditHandler handler = new NameEditHandler(screens);
        // Each case is input, expected mark key, expected text: blanks trim to empty and give the
        // 608 message; "Other" and the entry 607 both give the 606 message.
        String[][] cases = { { "  ", Strings.get(608), "empty" }, { "Other", Strings.get(606), "taken" },
                { Strings.get(607), Strings.get(606), "taken" } };
        for (String[] c : cases) {
            screens.inputs.put(13, c[0]);
            handler.onAction(1);
            assertTrue(screens.shows("error"));
            // The error screen carries both the mark key and its text.
            assertTrue(screens.last().contains(json(c[1])) && screens.last().contains(json(c[2])));
            assertEquals("Main", main.getName());
        }
        // No rejected name writes the file.
        assertFalse(file.exists());
    }

    @Test
    public void ownNameAndALockedAccountsRefusedNamePass() {
        ProfileItem main = account("Main");
        FlowController.getInstance().setCurrentItem(main);
        screens.state = 26;
        screens.inputs.put(13, "Main");
        NameEditHandler handler = new NameEditHandler(screens);
        // Keeping the current account's own name is not counted as taken, so the flow goes home.
        handler.onAction(1);
        assertTrue(screens.shows("home"));
        // Once the account is locked, the name entry 607, refused earlier, is accepted.
        main.setLocked(true);
        screens.inputs.put(13, Strings.get(607));
        handler.onAction(1);
        assertEquals(Strings.get(607), main.getName());
    }

    @Test
    public void eventZeroOnlyReturnsHome() {
        ProfileItem main = account("Main");
        FlowController.getInstance().setCurrentItem(main);
        screens.state = 26;
        screens.inputs.put(13, "New");
        // Action 0 goes home without reading input 13 and without saving.
        new NameEditHandler(screens).onAction(0);
        assertTrue(screens.shows("home"));
        assertEquals("Main", main.getName());
        assertFalse(file.exists());
    }

    // deleting the current account
    @Test
    public void deleteMakesTheFirstAccountCurrentAndReturnsHome() throws Exception {
        ProfileItem first = account("First");
        FlowController.getInstance().setCurrentItem(account("Gone"));
        // Event 17 deletes the current account.
        new TransactionListHandler(screens).handleEvent(17);
        assertEquals(1, accounts.size());
        // The remaining first account becomes current, as the same object.
        assertSame(first, FlowController.getInstance().getCurrentItem());
        assertTrue(screens.shows("home"));
        assertFalse(saved().contains(json("Gone")));
    }

    @Test
    public void deleteWithEnabledSettingsInMultiAccountModeShowsTheNextScreen() {
        account("First");
        FlowController.getInstance().setCurrentItem(account("Gone"));
        app.getSettings().setEnabled(true);
        app.multiAccount = true;
        new TransactionListHandler(screens).handleEvent(17);
        // Enabled settings together with multi-account mode show "next" instead of "home" and
        // leave no current item.
        assertTrue(screens.shows("next"));
        assertNull(FlowController.getInstance().getCurrentItem());
    }

    @Test
    public void deletingTheLastAccountShowsTheEndScreen() throws Exception {
        FlowController.getInstance().setCurrentItem(account("Only"));
        new TransactionListHandler(screens).handleEvent(17);
        assertTrue(accounts.isEmpty());
        assertTrue(screens.shows("end"));
        // Deleting the only account saves an empty list, written as "[]".
        assertEquals("[]", saved());
    }

    @Test
    public void otherEventsResetAndReturnHomeOnlyFromAMultiAccountList() {
        account("A");
        ContextDataManager.put("x", ContextDataManager.Type.RESPONSE);
        TransactionListHandler handler = new TransactionListHandler(screens);
        // Event 3 clears the stored response; with one account and multi-account off, no screen is
        // sent.
        handler.handleEvent(3);
        assertNull(ContextDataManager.get(ContextDataManager.Type.RESPONSE));
        assertTrue(screens.sent.isEmpty());
        account("B");
        app.multiAccount = true;
        // With two accounts and multi-account on, the same event also returns home.
        handler.handleEvent(3);
        assertTrue(screens.shows("home"));
    }

    // challenge
    private DisplayConfig display(String name, boolean authorized, int[] min, int[] max) {
        // Registers a display with the provider, uses its visible flag for "authorized", and gives
        // the field provider each field's minimum and maximum length, one pair per position.
        DisplayConfig display = new DisplayConfig();
        display.setName(name);
        display.setVisible(authorized);
        app.getProvider().getItems().add(display);
        ProfileManager.getFieldProvider().define(name, min, max);
        return display;
    }

    @Test
    public void anUnauthorizedDisplayPushesItsFirstScreen() {
        display("pay", false, new int[0], new int[0]);
        // An unauthorized display sends a "display" screen that names it.
        new ChallengeHandler(screens, 0).start();
        assertTrue(screens.shows("display"));
        assertTrue(screens.last().contains(json("pay")));
    }

    @Test
    public void anAuthorizedDisplayRunsTheLocalFlowAndSendsTheResult() {
        // Field lengths are 2 to 4 and 1 to 3; "1234" (input 100) has length 4 and "x" (input 101)
        // has length 1, so both fit and the inputs are read from index 100 upward.
        DisplayConfig display = display("pay", true, new int[] { 2, 1 }, new int[] { 4, 3 });
        display.getCursor().setEnabled(true);
        screens.inputs.put(100, "1234");
        screens.inputs.put(101, "x");
        new ChallengeHandler(screens, 0).start();
        assertTrue(screens.shows("result"));
        assertTrue(screens.last().contains(json("1234")) && screens.last().contains(json("x")));
    }

    @Test
    public void fieldsOfTheWrongLengthSendErrorScreens() {
        DisplayConfig display = display("pay", true, new int[] { 2, 1 }, new int[] { 4, 3 });
        // The mark key for a field that is too short is built from string-table entries; "1" has
        // length 1, below the minimum of 2.
        String tooShort = Strings.get(694).replace(Strings.get(695), Strings.get(689) + 1);
        display.putMark(tooShort, "short");
        display.putMark(Strings.get(693), "long");
        ChallengeHandler handler = new ChallengeHandler(screens, 0);
        screens.inputs.put(100, "1");
        handler.start();
        assertTrue(screens.shows("error") && screens.last().contains(json(tooShort)));
        // "12" now fits, but "long" has length 4, above the second field's maximum of 3, so the
        // 693 mark is sent.
        screens.inputs.put(100, "12");
        screens.inputs.put(101, "long");
        handler.start();
        assertTrue(screens.shows("error") && screens.last().contains(json(Strings.get(693))));
    }

    @Test
    public void aPersistentResultIsSentOnAtCompletionEventTen() {
        DisplayConfig display = display("pay", true, new int[] { 1 }, new int[] { 4 });
        display.getCursor().setEnabled(true);
        display.getCursor().setPersistent(true);
        screens.inputs.put(100, "42");
        ChallengeHandler handler = new ChallengeHandler(screens, 0);
        handler.start();
        // State 18 with event 10 passes the stored result on; "42" fits lengths 1 to 4.
        screens.state = 18;
        handler.onAction(10);
        // the next flow is the display's own, with the stored fields
        assertTrue(screens.shows("pay") && screens.last().contains(json("42")));
    }

    @Test
    public void aSecureResultShowsThroughATask() {
        DisplayConfig display = display("pay", true, new int[] { 1 }, new int[] { 4 });
        display.getCursor().setSecure(true);
        // The 706 row is sent first, as the task's screen, before the display's own result screen.
        display.addRow(Strings.get(706), "wait");
        screens.inputs.put(100, "42");
        ChallengeHandler handler = new ChallengeHandler(screens, 0);
        handler.start();
        assertTrue(screens.sent.get(0).contains(json("wait")));
        assertTrue(screens.shows("pay"));
        // the pending task makes the next validation close the flow
        handler.validate();
        assertTrue(screens.shows("close"));
    }

    @Test
    public void scannedFieldsThatAreTooManyOrFromTheWrongSourceSendErrorScreens() {
        // Two scanned positions, each allowing lengths 0 to 9.
        DisplayConfig display = display("scan", true, new int[] { 0, 0 }, new int[] { 9, 9 });
        display.putMark(Strings.get(717), "bad fields");
        ChallengeHandler handler = new ChallengeHandler(screens, 0);
        screens.state = 17;
        // Data is sent as key=value& pairs; input 12 holds the data and input 15 holds its length,
        // and both the key 710 and the key 708 are rejected with the 717 mark.
        String[] cases = { Strings.get(710) + "=a&", Strings.get(708) + "=a&" };
        for (String data : cases) {
            screens.inputs.put(12, data);
            screens.inputs.put(15, String.valueOf(data.length()));
            handler.onAction(1);
            assertTrue(screens.shows("error") && screens.last().contains(json("bad fields")));
        }
        // After both rejections, no scanner-origin data fields are stored.
        assertNull(ContextDataManager.get(ContextDataManager.Type.DATA_FIELDS, ContextDataManager.Origin.SCANNER));
    }

    @Test
    public void theEighthPositionsScannedValueIsReadUnderItsOwnKey() {
        // Eight positions; the last allows at most length 1, and page 7 gets the value 1.
        DisplayConfig display = display("scan", true, new int[8], new int[] { 9, 9, 9, 9, 9, 9, 9, 1 });
        display.getPages()[7].setValue(1);
        display.putMark(Strings.get(717), "bad fields");
        screens.state = 17;
        // "a" goes under key 715 and the eight-character "too long" goes under key 716.
        String data = Strings.get(715) + "=a&" + Strings.get(716) + "=too long&";
        screens.inputs.put(12, data);
        screens.inputs.put(15, String.valueOf(data.length()));
        new ChallengeHandler(screens, 0).onAction(1);
        // the value under the eighth key passes its length limit and the local flow runs
        assertTrue(screens.shows("scan"));
    }

    @Test
    public void eventNineGoesHomeAndEventTwentyNineShowsAFailedCompletion() {
        display("pay", true, new int[0], new int[0]);
        ChallengeHandler handler = new ChallengeHandler(screens, 0);
        // In state 6, event 9 goes home; in state 18, event 29 sends a completion screen
        // containing false.
        screens.state = 6;
        handler.onAction(9);
        assertTrue(screens.shows("home"));
        screens.state = 18;
        handler.onAction(29);
        assertTrue(screens.shows("completion") && screens.last().contains("false"));
    }

    @Test
    public void eventZeroFinishesOnlyAStandaloneFlow() {
        display("pay", true, new int[0], new int[0]);
        ChallengeHandler handler = new ChallengeHandler(screens, 0);
        screens.state = 6;
        // In state 6, event 0 sends "close" and calls finish only when standalone is set.
        handler.onAction(0);
        assertTrue(screens.shows("close") && !screens.finished);
        app.standalone = true;
        handler.onAction(0);
        assertTrue(screens.finished);
    }

    @Test
    public void validateFollowsTheCallbackState() {
        display("pay", true, new int[0], new int[0]);
        ChallengeHandler handler = new ChallengeHandler(screens, 0);
        // While a task is pending, validate sends nothing; once it is cleared, state 0 gives a
        // successful completion and state 17 gives "close".
        FlowController.getInstance().pending = true;
        handler.validate();
        assertTrue(screens.sent.isEmpty());
        FlowController.getInstance().pending = false;
        handler.validate();
        assertTrue(screens.shows("completion") && screens.last().contains("true"));
        screens.state = 17;
        handler.validate();
        assertTrue(screens.shows("close"));
    }

    @Test
    public void aPinFlowVerifiesTheEntry() {
        // Registers rows 697 and 698, the 699 mark for a wrong PIN, and a badge under each of the
        // keys 688, 703 and 704.
        DisplayConfig display = display("pin", true, new int[0], new int[0]);
        display.addRow(Strings.get(697), "enter");
        display.addRow(Strings.get(698), "verify");
        display.putMark(Strings.get(699), "wrong pin");
        for (int key : new int[] { 688, 703, 704 })
            display.addBadge(Strings.get(key), "label");
        app.pinRequired = true;
        ChallengeHandler handler = new ChallengeHandler(screens, 0);
        // An empty entry (input 2 set to "") gives the wrong-PIN error, while an entry that is
        // absent (null) aborts the flow.
        screens.inputs.put(2, "");
        handler.start();
        assertTrue(screens.shows("error") && screens.last().contains(json("wrong pin")));
        // nothing entered: the flow is aborted and completion fails
        screens.inputs.remove(2);
        handler.start();
        assertTrue(screens.shows("completion") && screens.last().contains("false"));
    }

    // sessions and authentication
    @Test
    public void startSessionRunsTheStartTaskWithoutASessionAndResumesWithOne() {
        // The 611 row on the root screen is sent as the start task's screen.
        app.getRootScreen().addRow(Strings.get(611), "starting");
        NameEditHandler handler = new NameEditHandler(screens);
        handler.startSession();
        assertTrue(screens.shows("task") && screens.last().contains(json("starting")));
        // The first call sets the login state to 1; the second call, which now has a session,
        // sends "cancel".
        assertEquals(1, LoginState.getInstance().getState());
        handler.startSession();
        assertTrue(screens.shows("cancel"));
    }

    @Test
    public void validateShowsAuthenticationOnlyWhenNotAuthenticated() {
        // When authenticated, validate sends nothing and keeps the stored response; when not, it
        // shows "auth" and clears that response.
        ContextDataManager.put("x", ContextDataManager.Type.RESPONSE);
        NameEditHandler handler = new NameEditHandler(screens);
        LoginState.getInstance().setAuthenticated(true);
        handler.validate();
        assertTrue(screens.sent.isEmpty());
        assertEquals("x", ContextDataManager.get(ContextDataManager.Type.RESPONSE));
        LoginState.getInstance().setAuthenticated(false);
        handler.validate();
        assertTrue(screens.shows("auth"));
        assertNull(ContextDataManager.get(ContextDataManager.Type.RESPONSE));
    }
}
