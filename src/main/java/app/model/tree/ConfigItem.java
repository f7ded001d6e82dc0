/*
 * A screen whose constructor passes a fixed name to BaseScreen and then registers eight marks, one
 * table, four badges and four rows in a set order. It also owns its own Header and Index, and a
 * ready flag that starts false and is only stored and read back.
 */
package app.model.tree;

import app.ui.base.BaseScreen;
import app.ui.base.Header;
import oqkjqdp.v;

public class ConfigItem extends BaseScreen {
    private boolean ready = false;
    private Header header2 = new Header();
    private Index index = new Index();

    public ConfigItem() {
        super(v.a(1421));

        putMark(v.a(1422), v.a(1423));

        putMark(v.a(1424), v.a(1425));

        // One value is shared by two marks; the same pattern is used for two rows below.
        String sharedMarkValue = v.a(1426);
        putMark(v.a(1427), sharedMarkValue);
        putMark(v.a(1428), sharedMarkValue);

        putMark(v.a(1429), v.a(1430));

        putMark(v.a(1431), v.a(1432));

        putMark(v.a(1433), v.a(1434));

        putMark(v.a(1435), v.a(1436));

        addTable(v.a(1437));

        addBadge(v.a(1438), v.a(1439));
        // Each of these three badges passes one string as both of its arguments.
        String firstBadge = v.a(1440);
        addBadge(firstBadge, firstBadge);
        String secondBadge = v.a(1441);
        addBadge(secondBadge, secondBadge);
        String thirdBadge = v.a(1442);
        addBadge(thirdBadge, thirdBadge);

        String sharedRowValue = v.a(1443);
        addRow(v.a(1444), sharedRowValue);
        addRow(v.a(1445), sharedRowValue);
        addRow(v.a(1446), v.a(1447));

        addRow(v.a(1448), v.a(1449));
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public Index getIndex() {
        return index;
    }

    public Header getHeader2() {
        return header2;
    }

    public boolean isReady() {
        return ready;
    }
}
