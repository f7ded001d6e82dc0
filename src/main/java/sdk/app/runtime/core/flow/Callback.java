package sdk.app.runtime.core.flow;

import sdk.app.runtime.core.content.config.screen.ScreenMarkup;

/**
 * The app's screen layer as the flow handlers see it: the state of the screen on show, what the
 * user entered by input index, and where the handlers send their next screen.
 */
public interface Callback {
    int getState();

    String getInput(int index);

    void send(ScreenMarkup screen);

    /** Closes the screen layer's flow. */
    void finish();
}
