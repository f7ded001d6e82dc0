/*
 * Builds the help screen with one mark; its name and header text come from the same entry.
 */
package app.ui.screen;

import app.ui.base.BaseScreen;

import strings.StringTable;

public class HelpScreen extends BaseScreen {

    public HelpScreen() {
        super(StringTable.get(4238), StringTable.get(4238));
        putMark(StringTable.get(4239), StringTable.get(4240));
    }
}
