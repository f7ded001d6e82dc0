/*
 * When run, moves the login state from 0 to 1, marking the session as started, inside
 * Task.execute's pending window.
 */
package com.cyvevex.dp4mobile.common.managers.tasks;

import com.cyvevex.dp4mobile.common.managers.LoginState;

import sdk.app.runtime.core.flow.Callback;

/**
 * Starts the login session.
 */
public class StartTask extends Task {
    public StartTask(Callback callback) {
        super(callback);
    }

    @Override
    protected void run() {
        LoginState.getInstance().setState(1);
    }
}
