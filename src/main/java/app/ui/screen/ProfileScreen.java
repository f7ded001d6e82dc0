/*
 * Builds the profile screen with one mark and owns a TextEntry that is created with the screen and
 * returned as the same instance by getProfile.
 */
package app.ui.screen;

import app.ui.base.BaseScreen;
import app.ui.model.TextEntry;

import strings.StringTable;

public class ProfileScreen extends BaseScreen {

    private TextEntry profile = new TextEntry();

    public ProfileScreen() {
        super(StringTable.get(4256), StringTable.get(4256));
        putMark(StringTable.get(4257), StringTable.get(4258));
    }

    public TextEntry getProfile() {
        return profile;
    }
}
