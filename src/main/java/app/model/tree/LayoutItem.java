/*
 * A screen whose constructor passes two fixed values to BaseScreen and registers, in order, three
 * groups, seven marks, seven badges and thirteen rows. It also owns a Metrics and a Footer, the
 * latter returned by getSpacing.
 */
package app.model.tree;

import app.ui.base.BaseScreen;
import oqkjqdp.v;

public class LayoutItem extends BaseScreen {
    /**
     * These three flags start false and are only stored and read back; nothing in this class acts
     * on them.
     */
    private boolean wide = false;
    private boolean tall = false;
    private boolean dense = false;
    private Metrics metrics = new Metrics();
    /**
     * Created once per LayoutItem and handed out by getSpacing.
     */
    private Footer spacing = new Footer();

    public LayoutItem() {
        super(v.a(1472), v.a(1473));

        String groupId = v.a(1474);
        // The first group passes one value as both its first and second argument.
        addGroup(groupId, groupId, v.a(1475));

    
        addGroup(v.a(1476), v.a(1477), v.a(1478));

        
        addGroup(v.a(1479), v.a(1480), v.a(1481));

        putMark(v.a(1482), v.a(1483));

        putMark(v.a(1484), v.a(1485));

        // Two marks share this value.
        String sharedMarkValue = v.a(1486);
        putMark(v.a(1487), sharedMarkValue);
        putMark(v.a(1488), sharedMarkValue);

        putMark(v.a(1489), v.a(1490));

        putMark(v.a(1491), v.a(1492));

        putMark(v.a(1493), v.a(1494));

        addBadge(v.a(1495), v.a(1496));
        // Each of the last six badges passes one string as both of its arguments.
        String firstBadge = v.a(1497);
        addBadge(firstBadge, firstBadge);
        String secondBadge = v.a(1498);
        addBadge(secondBadge, secondBadge);
        String thirdBadge = v.a(1499);
        addBadge(thirdBadge, thirdBadge);
        String fourthBadge = v.a(1500);
        addBadge(fourthBadge, fourthBadge);
        String fifthBadge = v.a(1501);
        addBadge(fifthBadge, fifthBadge);
        String sixthBadge = v.a(1502);
        addBadge(sixthBadge, sixthBadge);

        addRow(v.a(1503), v.a(1504));
        addRow(v.a(1505), v.a(1506));
        addRow(v.a(1507), v.a(1508));
        addRow(v.a(1509), v.a(1510));
        addRow(v.a(1511), v.a(1512));
        addRow(v.a(1513), v.a(1514));
        addRow(v.a(1515), v.a(1516));
        addRow(v.a(1517), v.a(1518));
        // Two rows share this value.
        String sharedRowValue = v.a(1519);
        addRow(v.a(1520), sharedRowValue);
        addRow(v.a(1521), sharedRowValue);
        addRow(v.a(1522), v.a(1523));

        addRow(v.a(1524), v.a(1525));
        addRow(v.a(1526), v.a(1527));

    }

    public void setWide(boolean wide) {
        this.wide = wide;
    }

    public void setTall(boolean tall) {
        this.tall = tall;
    }

    public void setDense(boolean dense) {
        this.dense = dense;
    }

    public Footer getSpacing() {
        return spacing;
    }

    public Metrics getMetrics() {
        return metrics;
    }

    public boolean isWide() {
        return wide;
    }

    public boolean isTall() {
        return tall;
    }

    public boolean isDense() {
        return dense;
    }

}
