/*
 * Builds the splash screen with no entries beyond the base defaults.
 */
package app.ui.screen;

import app.ui.base.BaseScreen;

import strings.StringTable;

public class SplashScreen extends BaseScreen {

    public SplashScreen() {
        super(StringTable.get(237), StringTable.get(237));
    }
}
