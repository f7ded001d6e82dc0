/*
 * A screen whose constructor gives BaseScreen a fixed name and registers five groups and two rows;
 * the second group shares its label with the fifth and its value with the third.
 */
package app.model.tree;

import app.ui.base.BaseScreen;
import oqkjqdp.v;

public class DefaultPanel extends BaseScreen {

    public DefaultPanel() {
        super(v.a(1403));

        addGroup(v.a(1404), v.a(1405), v.a(1406));
        String sharedGroupValue = v.a(1407);
        String sharedGroupLabel = v.a(1408);
        addGroup(v.a(1409), sharedGroupLabel, sharedGroupValue);
        addGroup(v.a(1410), v.a(1411), sharedGroupValue);
        addGroup(v.a(1412), v.a(1413), v.a(1414));
        addGroup(v.a(1415), sharedGroupLabel, v.a(1416));

        addRow(v.a(1417), v.a(1418));
        addRow(v.a(1419), v.a(1420));
    }
}
