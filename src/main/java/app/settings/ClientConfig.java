/*
 * Builds a settings screen on BaseScreen whose constructor registers marks, tables, badges and
 * rows in a fixed sequence, all keyed by StringPool lookups, then holds plain client fields behind
 * getters and setters. The registration runs only in the constructor, so every instance starts
 * with the same layout. Fields start at their declared defaults and change only through setters,
 * none of which validate input or check one another. The Flags tracker is the one field object
 * whose state the constructor changes, by enabling it.
 */
package app.settings;

import app.ui.base.BaseScreen;
import app.ui.model.TextEntry;

import strings.StringPool;

public class ClientConfig extends BaseScreen {
    private boolean active = false;
    private boolean online = false;
    /**
     * tag starts as a pooled string rather than null, unlike address, which stays null until
     * setAddress runs.
     */
    private String tag = StringPool.get(433);
    private boolean paused = false;
    /**
     * count and limit start at 0 as Java int defaults, and their setters store any value,
     * negatives included.
     */
    private int count;
    private String address;
    /**
     * input and output are created with the object and have no setters, so their getters never
     * return null.
     */
    private TextEntry input = new TextEntry();
    private boolean synced = false;
    private int limit;
    private TextEntry output = new TextEntry();
    private boolean flagged = false;
    private Flags tracker = new Flags();
    public ClientConfig() {
        super(StringPool.get(432), StringPool.get(432));
        // Enabling here means every new instance hands out an already enabled Flags from
        // getTracker.
        tracker.setEnabled(true);
        putMark(StringPool.get(434), StringPool.get(435));
        putMark(StringPool.get(436), StringPool.get(437));
        putMark(StringPool.get(438), StringPool.get(439));
        putMark(StringPool.get(440), StringPool.get(441));
        putMark(StringPool.get(442), StringPool.get(443));
        // Three table names are kept in locals because each is used twice, once as a mark key here
        // and again in addTable below, so both registrations get the identical string.
        String firstTable = StringPool.get(444);
        putMark(firstTable, StringPool.get(445));
        String secondTable = StringPool.get(446);
        putMark(secondTable, StringPool.get(447));
        String thirdTable = StringPool.get(448);
        putMark(thirdTable, StringPool.get(449));
        putMark(StringPool.get(450), StringPool.get(451));
        putMark(StringPool.get(452), StringPool.get(453));
        putMark(StringPool.get(454), StringPool.get(455));
        putMark(StringPool.get(456), StringPool.get(457));
        putMark(StringPool.get(458), StringPool.get(459));
        putMark(StringPool.get(460), StringPool.get(461));
        putMark(StringPool.get(462), StringPool.get(463));
        putMark(StringPool.get(464), StringPool.get(465));
        putMark(StringPool.get(466), StringPool.get(467));
        // One mark value is fetched once and reused for two different keys.
        String sharedMark = StringPool.get(468);
        putMark(StringPool.get(469), sharedMark);
        putMark(StringPool.get(470), sharedMark);
        putMark(StringPool.get(471), StringPool.get(472));
        putMark(StringPool.get(473), StringPool.get(474));
        // Tables are added only after every mark, including the three names that were marked
        // above.
        addTable(StringPool.get(475));
        addTable(StringPool.get(476));
        addTable(firstTable);
        addTable(secondTable);
        addTable(thirdTable);
        addTable(StringPool.get(477));
        addTable(StringPool.get(478));
        addTable(StringPool.get(479));
        addTable(StringPool.get(480));
        // This badge has distinct key and value, while the three badges at the end pass one string
        // as both arguments.
        addBadge(StringPool.get(481), StringPool.get(482));
        addRow(StringPool.get(483), StringPool.get(484));
        addRow(StringPool.get(485), StringPool.get(486));
        addRow(StringPool.get(487), StringPool.get(488));
        addRow(StringPool.get(489), StringPool.get(490));
        addRow(StringPool.get(491), StringPool.get(492));
        addRow(StringPool.get(493), StringPool.get(494));
        addRow(StringPool.get(495), StringPool.get(496));
        addRow(StringPool.get(497), StringPool.get(498));
        addRow(StringPool.get(499), StringPool.get(500));
        addRow(StringPool.get(501), StringPool.get(502));
        addRow(StringPool.get(503), StringPool.get(504));
        addRow(StringPool.get(505), StringPool.get(506));
        addRow(StringPool.get(507), StringPool.get(508));
        addRow(StringPool.get(509), StringPool.get(510));
        // Two row keys map to one shared value, fetched once.
        String sharedRow = StringPool.get(511);
        addRow(StringPool.get(512), sharedRow);
        addRow(StringPool.get(513), sharedRow);
        String firstBadge = StringPool.get(514);
        addBadge(firstBadge, firstBadge);
        String secondBadge = StringPool.get(515);
        addBadge(secondBadge, secondBadge);
        String thirdBadge = StringPool.get(516);
        addBadge(thirdBadge, thirdBadge);
    }
    public void setActive(boolean a) {
        this.active = a;
    }
    public Flags getTracker() {
        return tracker;
    }
    public int getLimit() {
        return limit;
    }
    public void setFlagged(boolean f) {
        this.flagged = f;
    }
    public int getCount() {
        return count;
    }
    public void setOnline(boolean o) {
        this.online = o;
    }
    public void setAddress(String a) {
        this.address = a;
    }
    public TextEntry getOutput() {
        return output;
    }
    public String getTag() {
        return tag;
    }
    public void setLimit(int l) {
        this.limit = l;
    }
    public void setSynced(boolean s) {
        this.synced = s;
    }
    public void setCount(int c) {
        this.count = c;
    }
    public void setTag(String t) {
        this.tag = t;
    }
    public TextEntry getInput() {
        return input;
    }
    public boolean isActive() {
        return active;
    }
    public boolean isOnline() {
        return online;
    }
    public boolean isPaused() {
        return paused;
    }
    public boolean isSynced() {
        return synced;
    }
    public void setPaused(boolean p) {
        this.paused = p;
    }
    public String getAddress() {
        return address;
    }
    public boolean isFlagged() {
        return flagged;
    }
}
