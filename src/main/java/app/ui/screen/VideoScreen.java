/*
 * Builds the video screen with three marks, one group, four badges and one row.
 */
package app.ui.screen;

import app.ui.base.BaseScreen;

import strings.StringTable;

public class VideoScreen extends BaseScreen {

    public VideoScreen() {
        super(StringTable.get(530), StringTable.get(530));
        putMark(StringTable.get(531), StringTable.get(532));
        putMark(StringTable.get(533), StringTable.get(534));
        putMark(StringTable.get(535), StringTable.get(536));
        addGroup(StringTable.get(537), StringTable.get(538), StringTable.get(539));
        String firstBadge = StringTable.get(540);
        // This badge's name serves as its value too, and the three badges that follow repeat this.
        addBadge(firstBadge, firstBadge);
        String secondBadge = StringTable.get(541);
        addBadge(secondBadge, secondBadge);
        String thirdBadge = StringTable.get(542);
        addBadge(thirdBadge, thirdBadge);
        String fourthBadge = StringTable.get(543);
        addBadge(fourthBadge, fourthBadge);
        addRow(StringTable.get(544), StringTable.get(545));
    }
}
