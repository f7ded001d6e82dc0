/*
 * Builds a server settings screen on BaseScreen. The constructor first sets starting values
 * through the class's own setters, then registers marks, badges, four tables styled with Provider
 * constants, one plain table and rows, all keyed by StringPool lookups. Fields are plain values
 * behind getters and setters with no validation. The constructor creates primary and secondary,
 * while defaults is created at its declaration, and setters can later replace all three, null
 * included.
 */
package app.settings;

import app.sld.Provider;
import app.ui.base.BaseScreen;
import app.ui.model.TextEntry;

import strings.StringPool;

public class ServerConfig extends BaseScreen {
    private boolean secure = false;
    /**
     * port starts at 2 and timeout at 60, and their setters accept any int.
     */
    private int port = 2;
    private String host;
    private boolean debug = false;
    private int timeout = 60;
    private String version;
    private String name2 = null;
    private TextEntry secondary;
    private boolean verbose = false;
    private TextEntry primary;
    private TextEntry defaults = new TextEntry();
    private String path;
    private boolean ready;
    public ServerConfig() {
        super(StringPool.get(347), StringPool.get(347));

        // Assigning through setters means a subclass that overrides setPrimary or setSecondary
        // runs its override during construction.
        this.setPrimary(new TextEntry());
        this.setSecondary(new TextEntry());
        // ready is set to false directly, the same value it holds by default.
        ready = false;
        this.setAutoReconnect(false);
        this.setCompression(false);
        // version is the only String field given a value here; host and path stay null until their
        // setters run.
        this.setVersion(StringPool.get(348));


        putMark(StringPool.get(349), StringPool.get(350));
        putMark(StringPool.get(351), StringPool.get(352));
        putMark(StringPool.get(353), StringPool.get(354));
        putMark(StringPool.get(355), StringPool.get(356));
        putMark(StringPool.get(357), StringPool.get(358));
        putMark(StringPool.get(359), StringPool.get(360));
        putMark(StringPool.get(361), StringPool.get(362));
        // One mark value is shared by two keys.
        String sharedMark = StringPool.get(363);
        putMark(StringPool.get(364), sharedMark);
        putMark(StringPool.get(365), sharedMark);
        putMark(StringPool.get(366), StringPool.get(367));
        putMark(StringPool.get(368), StringPool.get(369));
        putMark(StringPool.get(370), StringPool.get(371));
        putMark(StringPool.get(372), StringPool.get(373));
        putMark(StringPool.get(374), StringPool.get(375));
        putMark(StringPool.get(376), StringPool.get(377));
        // Each of the five badges passes one string as both key and value.
        String firstBadge = StringPool.get(378);
        addBadge(firstBadge, firstBadge);
        String secondBadge = StringPool.get(379);
        addBadge(secondBadge, secondBadge);
        String thirdBadge = StringPool.get(380);
        addBadge(thirdBadge, thirdBadge);
        String fourthBadge = StringPool.get(381);
        addBadge(fourthBadge, fourthBadge);
        String fifthBadge = StringPool.get(382);
        addBadge(fifthBadge, fifthBadge);


        // Four tables carry a Provider.Defaults style in the order default, variable, custom,
        // break, and the fifth is added without a style.
        addStyledTable(StringPool.get(383), Provider.Defaults.DEFAULT_STYLE);
        addStyledTable(StringPool.get(384), Provider.Defaults.VARIABLE_STYLE);
        addStyledTable(StringPool.get(385), Provider.Defaults.CUSTOM_STYLE);
        addStyledTable(StringPool.get(386), Provider.Defaults.BREAK_STYLE);
        addTable(StringPool.get(387));
        addRow(StringPool.get(388), StringPool.get(389));
        addRow(StringPool.get(390), StringPool.get(391));
        // firstSharedRow is used by two rows that are not adjacent, one here and one six rows
        // later.
        String firstSharedRow = StringPool.get(392);
        addRow(StringPool.get(393), firstSharedRow);
        addRow(StringPool.get(394), StringPool.get(395));
        addRow(StringPool.get(396), StringPool.get(397));
        addRow(StringPool.get(398), StringPool.get(399));
        addRow(StringPool.get(400), StringPool.get(401));
        addRow(StringPool.get(402), StringPool.get(403));
        addRow(StringPool.get(404), firstSharedRow);
        // Two consecutive rows share this second value.
        String secondSharedRow = StringPool.get(405);
        addRow(StringPool.get(406), secondSharedRow);
        addRow(StringPool.get(407), secondSharedRow);

    }
    public void setName2(String n) {
        this.name2 = n;
    }
    public int getPort() {
        return port;
    }
    public void setVerbose(boolean v) {
        this.verbose = v;
    }
    public void setSecondary(TextEntry s) {
        this.secondary = s;
    }
    public String getVersion() {
        return version;
    }
    public void setReady(boolean r) {
        this.ready = r;
    }
    public String getHost() {
        return host;
    }
    public void setHost(String h) {
        this.host = h;
    }
    // no-op
    public void setAutoReconnect(boolean r) {}
    public TextEntry getSecondary() {
        return secondary;
    }
    public void setVersion(String v) {
        this.version = v;
    }
    public int getTimeout() {
        return timeout;
    }
    public boolean isVerbose() {
        return verbose;
    }
    public String getName2() {
        return name2;
    }
    public boolean isReady() {
        return ready;
    }
    public String getPath() {
        return path;
    }
    public boolean isSecure() {
        return secure;
    }
    // no-op
    public void setCompression(boolean c) {}
    public void setTimeout(int t) {
        this.timeout = t;
    }
    public boolean isDebug() {
        return debug;
    }
    public void setPort(int p) {
        this.port = p;
    }
    public void setDebug(boolean d) {
        this.debug = d;
    }

    public TextEntry getPrimary() {
        return primary;
    }
    public void setSecure(boolean s) {
        this.secure = s;
    }
    public TextEntry getDefaults() {
        return defaults;
    }
    /**
     * Replaces the TextEntry created at declaration, and passing null makes getDefaults return
     * null.
     */
    public void setDefaults(TextEntry d) {
        this.defaults = d;
    }
    public void setPath(String p) {
        this.path = p;
    }
    public void setPrimary(TextEntry t) {
        this.primary = t;
    }
}
