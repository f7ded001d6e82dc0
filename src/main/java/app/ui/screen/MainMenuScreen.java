/*
 * Builds the main menu screen from consecutive string-table entries, adding three groups and
 * eleven rows.
 */
package app.ui.screen;

import app.ui.base.BaseScreen;

import strings.StringTable;

public class MainMenuScreen extends BaseScreen {

    public MainMenuScreen() {
        super(StringTable.get(246), StringTable.get(246));
        // Adding a group or row under a name that is already used replaces the earlier entry, so
        // the final counts depend on the entries being distinct.
        addGroup(StringTable.get(247), StringTable.get(248), StringTable.get(249));
        addGroup(StringTable.get(250), StringTable.get(251), StringTable.get(252));
        addGroup(StringTable.get(253), StringTable.get(254), StringTable.get(255));
        addRow(StringTable.get(256), StringTable.get(257));
        addRow(StringTable.get(258), StringTable.get(259));
        addRow(StringTable.get(260), StringTable.get(261));
        addRow(StringTable.get(262), StringTable.get(263));
        addRow(StringTable.get(264), StringTable.get(265));
        addRow(StringTable.get(266), StringTable.get(267));
        addRow(StringTable.get(268), StringTable.get(269));
        addRow(StringTable.get(270), StringTable.get(271));
        addRow(StringTable.get(272), StringTable.get(273));
        addRow(StringTable.get(274), StringTable.get(275));
        addRow(StringTable.get(276), StringTable.get(277));
    }
}
