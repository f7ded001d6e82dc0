/*
 * Builds the credits screen with its own header text and a single table.
 */
package app.ui.screen;

import app.ui.base.BaseScreen;

import strings.StringTable;

public class CreditsScreen extends BaseScreen {

    public CreditsScreen() {
        super(StringTable.get(4128), StringTable.get(4129));
        addTable(StringTable.get(4130));
    }
}
