package app.ui.screen;

import app.ui.base.BaseScreen;

import strings.StringTable;

public class OptionsScreen extends BaseScreen {

    public OptionsScreen() {
        super(StringTable.get(340), StringTable.get(340));
        // One mark and two badges, each mapping a name to a value.
        putMark(StringTable.get(341), StringTable.get(342));
        addBadge(StringTable.get(343), StringTable.get(344));
        addBadge(StringTable.get(345), StringTable.get(346));
    }
}
