/*
 * Builds the list screen with one group and two rows, using one string entry for both the name and
 * the header text.
 */
package app.ui.screen;

import app.ui.base.BaseScreen;

import strings.StringTable;

public class ListScreen extends BaseScreen {

    public ListScreen() {
        super(StringTable.get(4795), StringTable.get(4795));
        addGroup(StringTable.get(4796), StringTable.get(4797), StringTable.get(4798));
        addRow(StringTable.get(4799), StringTable.get(4800));
        addRow(StringTable.get(4801), StringTable.get(4802));
    }
}
