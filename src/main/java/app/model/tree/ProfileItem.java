/*
 * A screen whose constructor gives BaseScreen the same value as both arguments and then registers
 * six groups, three marks and 29 rows in a fixed order. Three name/value pairs are held in final
 * locals so the exact same strings are registered twice, once in the middle of the rows and again
 * near the end. Three flags start false and, like the Summary and Details objects, are only stored
 * and returned.
 */
package app.model.tree;

import app.ui.base.BaseScreen;
import oqkjqdp.v;

public class ProfileItem extends BaseScreen {
    private boolean hidden = false;
    private boolean locked = false;
    private boolean readonly = false;
    private Summary summary = new Summary();
    private Details details = new Details();

    public ProfileItem() {
        super(v.a(1304), v.a(1304));

        String groupId = v.a(1305);
        // The first group passes one value as both its first and second argument.
        addGroup(groupId, groupId, v.a(1306));
        addGroup(v.a(1307), v.a(1308), v.a(1309));
        addGroup(v.a(1310), v.a(1311), v.a(1312));
        addGroup(v.a(1313), v.a(1314), v.a(1315));
        addGroup(v.a(1316), v.a(1317), v.a(1318));
        addGroup(v.a(1319), v.a(1320), v.a(1321));

        putMark(v.a(1322), v.a(1323));

        putMark(v.a(1324), v.a(1325));

        putMark(v.a(1326), v.a(1327));

        addRow(v.a(1328), v.a(1329));
        addRow(v.a(1330), v.a(1331));
        addRow(v.a(1332), v.a(1333));
        addRow(v.a(1334), v.a(1335));
        addRow(v.a(1336), v.a(1337));
        addRow(v.a(1338), v.a(1339));
        addRow(v.a(1340), v.a(1341));
        addRow(v.a(1342), v.a(1343));

        // Each pair's value and name are kept in final locals so the later calls can pass the very
        // same strings again.
        final String firstRowValue = v.a(1344);
        final String firstRowName = v.a(1345);
        addRow(firstRowName, firstRowValue);
        final String secondRowValue = v.a(1346);
        final String secondRowName = v.a(1347);
        addRow(secondRowName, secondRowValue);
        final String thirdRowValue = v.a(1348);
        final String thirdRowName = v.a(1349);
        addRow(thirdRowName, thirdRowValue);

        addRow(v.a(1350), v.a(1351));
        addRow(v.a(1352), v.a(1353));
        // Two rows share this value.
        final String sharedRowValue = v.a(1354);
        addRow(v.a(1355), sharedRowValue);
        addRow(v.a(1356), sharedRowValue);
        addRow(v.a(1357), v.a(1358));

        addRow(v.a(1359), v.a(1360));
        addRow(v.a(1361), v.a(1362));
        addRow(v.a(1363), v.a(1364));
        addRow(v.a(1365), v.a(1366));
        addRow(v.a(1367), v.a(1368));
        addRow(v.a(1369), v.a(1370));
        addRow(v.a(1371), v.a(1372));
        addRow(v.a(1373), v.a(1374));

        // The three pairs from above are passed to addRow a second time with identical names and
        // values; what a repeated name does is decided by addRow.
        addRow(firstRowName, firstRowValue);
        addRow(secondRowName, secondRowValue);
        addRow(thirdRowName, thirdRowValue);

        addRow(v.a(1375), v.a(1376));
        addRow(v.a(1377), v.a(1378));

    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public Details getDetails() {
        return details;
    }

    public Summary getSummary() {
        return summary;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isReadonly() {
        return readonly;
    }
}
