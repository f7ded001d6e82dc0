/*
 * A screen whose constructor passes a fixed name to BaseScreen, then registers one group, ten
 * marks, one badge, three tables and six rows. It also owns an OptionSet and a Defaults, and keeps
 * a level starting at 0 plus enabled and shown flags starting false, all only stored and returned.
 */
package app.model.tree;

import app.ui.base.BaseScreen;
import oqkjqdp.v;

public class OptionsItem  extends BaseScreen {
    private int level = 0;
    private boolean enabled = false;
    private boolean shown = false;
    private OptionSet optionSet = new OptionSet();
    private Defaults defaults = new Defaults();

    public OptionsItem() {
        super(v.a(768));

        String groupId = v.a(769);
        // The group passes one value as both its first and second argument.
        addGroup(groupId, groupId, v.a(770));

        
        putMark(v.a(771), v.a(772));

        

        // The three table names are first passed to putMark, each with its own value, and later
        // passed again to addTable.
        String firstTable = v.a(773);
        putMark(firstTable, v.a(774));
        String secondTable = v.a(775);
        putMark(secondTable, v.a(776));

        putMark(v.a(777), v.a(778));

        putMark(v.a(779), v.a(780));

        String thirdTable = v.a(781);
        putMark(thirdTable, v.a(782));

        putMark(v.a(783), v.a(784));

        putMark(v.a(785), v.a(786));

        String sharedMarkValue = v.a(787);
        putMark(v.a(788), sharedMarkValue);
        putMark(v.a(789), sharedMarkValue);

        String badge = v.a(790);
        // The single badge passes the same string as both arguments.
        addBadge(badge, badge);

        addTable(firstTable);
        addTable(secondTable);
        addTable(thirdTable);

        addRow(v.a(791), v.a(792));
        addRow(v.a(793), v.a(794));
        addRow(v.a(795), v.a(796));
        addRow(v.a(797), v.a(798));
        // Two rows share this value.
        String sharedRowValue = v.a(799);
        addRow(v.a(800), sharedRowValue);
        addRow(v.a(801), sharedRowValue);

    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public int getLevel() {
        return level;
    }

    public Defaults getDefaults() {
        return defaults;
    }

    public OptionSet getOptionSet() {
        return optionSet;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShown() {
        return shown;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
