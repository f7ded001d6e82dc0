/*
 * Holds, in one shared instance, the state of the running flow: the callback that receives
 * screens, the current account, the Android context and a mode number. Each show method builds a
 * ScreenMarkup naming a screen, with a boolean for the end and completion screens, and hands it to
 * pushScreen, which sends it through the callback. setCallback must have run before any show
 * method, since pushScreen calls the callback directly.
 */
package com.cyvevex.dp4mobile.common.managers;

import android.content.Context;

import app.model.tree.ProfileItem;

import sdk.app.runtime.core.content.config.screen.ScreenMarkup;
import sdk.app.runtime.core.flow.Callback;

/**
 * Runs the app's flows: holds the current callback, account, context and mode, and sends the
 * flow's screens through the callback.
 */
public class FlowController {
    private static final FlowController instance = new FlowController();
    /** Set while a task runs; handlers ignore validation meanwhile. */
    public boolean pending;
    private Callback callback;
    private ProfileItem currentItem;
    /**
     * Other classes read this, for example ProfileManager.save, which opens the accounts file
     * through it.
     */
    private Context context;
    private int mode;

    public static FlowController getInstance() {
        return instance;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public ProfileItem getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(ProfileItem item) {
        this.currentItem = item;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void showAuth() {
        pushScreen(new ScreenMarkup("auth"));
    }

    public void showNext() {
        pushScreen(new ScreenMarkup("next"));
    }

    public void showLoading() {
        pushScreen(new ScreenMarkup("loading"));
    }

    /**
     * Gives content such as {"screen":"end","flagged":true}, with keys in that order because
     * ScreenMarkup keeps insertion order.
     */
    public void showEnd(boolean flagged) {
        pushScreen(new ScreenMarkup("end", "flagged", flagged));
    }

    public void showCompletion(boolean success) {
        pushScreen(new ScreenMarkup("completion", "success", success));
    }

    public void returnHome() {
        pushScreen(new ScreenMarkup("home"));
    }

    public void closeFlow() {
        pushScreen(new ScreenMarkup("close"));
    }

    /**
     * Also takes screens built elsewhere, so callers can send any markup through the current
     * callback.
     */
    public void pushScreen(ScreenMarkup screen) {
        callback.send(screen);
    }
}
