package sdk.app.runtime.core.content.helpers;

import app.settings.DisplayConfig;

import sdk.app.model.data.types.Response;
import sdk.app.runtime.core.content.config.screen.ScreenMarkup;

/**
 * The screens a display shows.
 */
public final class ScreenBuilder {
    private ScreenBuilder() {
    }

    /** A screen whose only action cancels. */
    public static ScreenMarkup cancel() {
        return new ScreenMarkup("cancel");
    }

    /** The display itself: its name and title. */
    public static ScreenMarkup create(DisplayConfig display) {
        return new ScreenMarkup("display", "name", display.getName(), "title", display.getTitle());
    }

    /** The display's input screen filled with data; autolaunch tells the data came with the launch. */
    public static ScreenMarkup create(DisplayConfig display, String[] data, boolean autolaunch) {
        return new ScreenMarkup("input", "name", display.getName(), "fields", data, "autolaunch", autolaunch);
    }

    /** The result of the display's local flow. */
    public static ScreenMarkup create(DisplayConfig display, Response response) {
        return new ScreenMarkup("result", "name", display.getName(), "response", response);
    }
}
