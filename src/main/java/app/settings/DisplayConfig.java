/*
 * Builds a display settings screen on BaseScreen. The constructor fills an eight-slot PageSlot
 * array, sets starting values, then registers groups, marks, a badge, rows and finally three
 * tables, all keyed by StringPool lookups. updatePages walks the fixed array and writes one value
 * into every slot, and getPages hands out that same array, so callers share its state. The other
 * fields are plain values behind getters and setters with no checks.
 */
package app.settings;

import app.ui.base.BaseScreen;

import strings.StringPool;

public class DisplayConfig extends BaseScreen {
    private boolean visible = false;
    private boolean muted = false;
    /**
     * The size is fixed at eight, and both the constructor and updatePages loop to the literal 8
     * rather than pages.length, so changing the size means changing all three places together.
     */
    private PageSlot[] pages = new PageSlot[8];
    private int depth;
    private boolean locked;
    private Flags cursor;
    private int scale;
    /**
     * level is not set in the constructor, so it starts at 0 while depth and scale start at 2.
     */
    private int level;
    /**
     * title stays null until setTitle is called.
     */
    private String title;

    public DisplayConfig() {
        super(StringPool.get(88), StringPool.get(88));
        // Every slot is filled before anything else runs, which lets updatePages call setValue
        // without a null check.
        for (int i = 0; i < 8; i++)
            pages[i] = new PageSlot();
        depth = 2;
        locked = false;
        // cursor has no setter, so getCursor always returns this same object.
        cursor = new Flags();
        scale = 2;

        // Eight groups of three pooled strings each are added before any mark.
        addGroup(StringPool.get(89), StringPool.get(90), StringPool.get(91));
        addGroup(StringPool.get(92), StringPool.get(93), StringPool.get(94));
        addGroup(StringPool.get(95), StringPool.get(96), StringPool.get(97));

        addGroup(StringPool.get(98), StringPool.get(99), StringPool.get(100));
        addGroup(StringPool.get(101), StringPool.get(102), StringPool.get(103));
        addGroup(StringPool.get(104), StringPool.get(105), StringPool.get(106));

        addGroup(StringPool.get(107), StringPool.get(108), StringPool.get(109));
        addGroup(StringPool.get(110), StringPool.get(111), StringPool.get(112));

        // The table names are held in locals so the same strings are marked now and passed to
        // addTable at the end.
        String firstTable = StringPool.get(113);
        putMark(firstTable, StringPool.get(114));
        String secondTable = StringPool.get(115);
        putMark(secondTable, StringPool.get(116));
        String thirdTable = StringPool.get(117);
        putMark(thirdTable, StringPool.get(118));
        putMark(StringPool.get(119), StringPool.get(120));
        putMark(StringPool.get(121), StringPool.get(122));
        putMark(StringPool.get(123), StringPool.get(124));
        putMark(StringPool.get(125), StringPool.get(126));
        putMark(StringPool.get(127), StringPool.get(128));
        putMark(StringPool.get(129), StringPool.get(130));
        putMark(StringPool.get(131), StringPool.get(132));
        // One value is shared by two mark keys.
        String sharedMark = StringPool.get(133);
        putMark(StringPool.get(134), sharedMark);
        putMark(StringPool.get(135), sharedMark);

        // The badge reuses the string that was given to super as both of its arguments.
        addBadge(StringPool.get(88), StringPool.get(136));
        addRow(StringPool.get(137), StringPool.get(138));
        addRow(StringPool.get(139), StringPool.get(140));
        addRow(StringPool.get(141), StringPool.get(142));
        addRow(StringPool.get(143), StringPool.get(144));
        addRow(StringPool.get(145), StringPool.get(146));
        addRow(StringPool.get(147), StringPool.get(148));
        addRow(StringPool.get(149), StringPool.get(150));
        addRow(StringPool.get(151), StringPool.get(152));
        addRow(StringPool.get(153), StringPool.get(154));
        addRow(StringPool.get(155), StringPool.get(156));
        addRow(StringPool.get(157), StringPool.get(158));
        // Two row keys share one value, fetched once.
        String sharedRow = StringPool.get(159);
        addRow(StringPool.get(160), sharedRow);
        addRow(StringPool.get(161), sharedRow);

        // Tables come last here, after the rows, unlike ClientConfig, which adds its tables before
        // its rows.
        addTable(firstTable);
        addTable(secondTable);
        addTable(thirdTable);
    }

    public void setMuted(boolean m) {
        this.muted = m;
    }

    public void setVisible(boolean v) {
        this.visible = v;
    }

    public void setLocked(boolean l) {
        this.locked = l;
    }

    /**
     * Writes v into all eight slots in index order, so for v = 5 each slot's setValue receives 5.
     */
    public void updatePages(int v) {
        for (int i = 0; i < 8; i++)
            pages[i].setValue(v);
    }

    public int getScale() {
        return scale;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public int getDepth() {
        return depth;
    }

    public void setTitle(String t) {
        this.title = t;
    }

    public Flags getCursor() {
        return cursor;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setScale(int s) {
        this.scale = s;
    }

    public void setLevel(int l) {
        this.level = l;
    }

    public void setDepth(int d) {
        this.depth = d;
    }

    /**
     * Returns the live array rather than a copy, so a caller's writes into it change what
     * updatePages later updates.
     */
    public PageSlot[] getPages() {
        return pages;
    }
}
