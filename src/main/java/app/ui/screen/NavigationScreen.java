/*
 * Builds the navigation screen with seven marks, two groups, two tables, three badges and two
 * rows. It also carries a Flags object that is created once per screen and handed out by
 * getNavigation.
 */
package app.ui.screen;

import app.ui.base.BaseScreen;
import app.settings.Flags;

import strings.StringTable;

public class NavigationScreen extends BaseScreen {

    private Flags navigation = new Flags();

    public NavigationScreen() {
        super(StringTable.get(4698), StringTable.get(4699));
        // Held in a variable because the same string names this mark and a table added later,
        // pairing the two by key; secondTableKey works the same way.
        String firstTableKey = StringTable.get(4700);
        putMark(firstTableKey, StringTable.get(4701));
        putMark(StringTable.get(4702), StringTable.get(4703));
        String secondTableKey = StringTable.get(4704);
        putMark(secondTableKey, StringTable.get(4705));
        putMark(StringTable.get(4706), StringTable.get(4707));
        putMark(StringTable.get(4708), StringTable.get(4709));
        // two marks share one value
        String sharedMarkValue = StringTable.get(4710);
        putMark(StringTable.get(4711), sharedMarkValue);
        putMark(StringTable.get(4712), sharedMarkValue);
        String groupName = StringTable.get(4713);
        // The group's name is also passed as its key argument.
        addGroup(groupName, groupName, StringTable.get(4714));
        addGroup(StringTable.get(4715), StringTable.get(4716), StringTable.get(4717));
        addTable(firstTableKey);
        addTable(secondTableKey);
        String firstBadge = StringTable.get(4718);
        // As in the other screens, each badge's name also serves as its value.
        addBadge(firstBadge, firstBadge);
        String secondBadge = StringTable.get(4719);
        addBadge(secondBadge, secondBadge);
        String thirdBadge = StringTable.get(4720);
        addBadge(thirdBadge, thirdBadge);
        // two rows share one value
        String sharedRowValue = StringTable.get(4721);
        addRow(StringTable.get(4722), sharedRowValue);
        addRow(StringTable.get(4723), sharedRowValue);
    }

    /**
     * Returns the same Flags instance on every call, so callers share it and see each other's
     * changes.
     */
    public Flags getNavigation() {
        return navigation;
    }
}
