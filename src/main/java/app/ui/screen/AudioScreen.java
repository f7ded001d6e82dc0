/*
 * Builds the audio screen by registering seven marks and then adding a table under each of the
 * same seven names.
 */
package app.ui.screen;

import app.ui.base.BaseScreen;

import strings.StringTable;

public class AudioScreen extends BaseScreen {

    public AudioScreen() {
        super(StringTable.get(412), StringTable.get(412));
        // each key names both a mark and a table
        String firstKey = StringTable.get(413);
        putMark(firstKey, StringTable.get(414));
        String secondKey = StringTable.get(415);
        putMark(secondKey, StringTable.get(416));
        String thirdKey = StringTable.get(417);
        putMark(thirdKey, StringTable.get(418));
        String fourthKey = StringTable.get(419);
        putMark(fourthKey, StringTable.get(420));
        String fifthKey = StringTable.get(421);
        putMark(fifthKey, StringTable.get(422));
        String sixthKey = StringTable.get(423);
        putMark(sixthKey, StringTable.get(424));
        String seventhKey = StringTable.get(425);
        putMark(seventhKey, StringTable.get(426));
        // Tables are keyed by the same strings as the marks above, so getMark and getTable called
        // with one key reach a paired mark and table; the key variables keep the two sets in step.
        addTable(firstKey);
        addTable(secondKey);
        addTable(thirdKey);
        addTable(fourthKey);
        addTable(fifthKey);
        addTable(sixthKey);
        addTable(seventhKey);
    }
}
