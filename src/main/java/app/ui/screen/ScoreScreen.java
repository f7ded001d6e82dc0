/*
 * Builds the score screen with one mark; its name and header text share a single string entry.
 */
package app.ui.screen;

import app.ui.base.BaseScreen;

import strings.StringTable;

public class ScoreScreen extends BaseScreen {

    public ScoreScreen() {
        super(StringTable.get(4312), StringTable.get(4312));
        putMark(StringTable.get(4313), StringTable.get(4314));
    }
}
