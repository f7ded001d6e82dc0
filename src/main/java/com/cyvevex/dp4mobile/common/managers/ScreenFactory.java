package com.cyvevex.dp4mobile.common.managers;

import app.settings.DisplayConfig;

import sdk.app.model.data.types.Response;
import sdk.app.runtime.core.content.config.screen.ScreenMarkup;
import sdk.app.runtime.core.content.helpers.ScreenBuilder;
import sdk.app.runtime.core.errors.FlowException;

/**
 * Builds a display's screens and runs its local flow.
 */
public final class ScreenFactory {
    private ScreenFactory() {
    }

    /** The display's first screen. */
    public static ScreenMarkup build(DisplayConfig display) throws FlowException {
        return ScreenBuilder.create(display);
    }

    /** The screen of the flow that follows the display, with its field values. */
    public static ScreenMarkup build(DisplayConfig display, String flow, String[] fields) throws FlowException {
        return new ScreenMarkup(flow, "name", display.getName(), "fields", fields);
    }

    /**
     * The display's local flow: the flow named name follows, with the field values. The token
     * unlocks the token engine, which this app does not hold.
     */
    public static Response buildResult(DisplayConfig display, String name, String token, String[] fields, boolean locked) {
        return new Response(name, fields, locked);
    }
}
