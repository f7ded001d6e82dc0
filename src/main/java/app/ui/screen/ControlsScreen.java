/*
 * Builds the controls screen from string-table entries: three marks, one group, four badges and
 * one row.
 */
package app.ui.screen;

import app.ui.base.BaseScreen;

import strings.StringTable;

public class ControlsScreen extends BaseScreen {

    public ControlsScreen() {
        super(StringTable.get(569), StringTable.get(569));
        putMark(StringTable.get(570), StringTable.get(571));
        putMark(StringTable.get(572), StringTable.get(573));
        putMark(StringTable.get(574), StringTable.get(575));
        addGroup(StringTable.get(576), StringTable.get(577), StringTable.get(578));
        String firstBadge = StringTable.get(579);
        // This badge uses its name as its value too, and the next three badges do the same.
        addBadge(firstBadge, firstBadge);
        String secondBadge = StringTable.get(580);
        addBadge(secondBadge, secondBadge);
        String thirdBadge = StringTable.get(581);
        addBadge(thirdBadge, thirdBadge);
        String fourthBadge = StringTable.get(582);
        addBadge(fourthBadge, fourthBadge);
        addRow(StringTable.get(583), StringTable.get(584));
    }
}
