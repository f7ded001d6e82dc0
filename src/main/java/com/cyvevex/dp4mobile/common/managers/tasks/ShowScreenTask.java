/*
 * When run, sends a screen the caller built through the callback. Task.execute first sends its
 * progress screen and keeps the flow controller pending around this send.
 */
package com.cyvevex.dp4mobile.common.managers.tasks;

import app.settings.DisplayConfig;

import sdk.app.runtime.core.content.config.screen.ScreenMarkup;
import sdk.app.runtime.core.flow.Callback;

/**
 * Shows a display's secure result screen.
 */
public class ShowScreenTask extends Task {
    private final ScreenMarkup screen;

    public ShowScreenTask(Callback callback, DisplayConfig display, ScreenMarkup screen) {
        super(callback);
        this.screen = screen;
    }

    @Override
    protected void run() {
        callback.send(screen);
    }
}
