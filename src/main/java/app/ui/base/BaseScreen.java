/*
 * Holds a named screen description made of a caption, a header, an item list and five collections
 * keyed by name: groups, marks, tables, badges and rows. Subclass constructors fill the
 * collections through the add and put methods. Callers read entries back by name, and a name that
 * is not present raises IllegalArgumentException. Two screens can be merged, either filling only
 * the entries that are absent or overwriting the ones that clash.
 */
package app.ui.base;

import java.util.Enumeration;
import java.util.Hashtable;

import app.core.ui.form.page.sld.PagePart;
import app.sld.Provider;
import app.core.ui.form.page.sld.roles.Headed;
import app.core.ui.form.page.sld.roles.Marked;
import app.core.ui.form.page.sld.roles.Named;
import app.core.ui.form.page.sld.roles.Rowed;
import app.core.ui.form.page.sld.roles.Tabled;

import strings.StringTable;

public class BaseScreen implements PagePart, Provider, Named, Headed, Tabled, Marked, Rowed {
    private String name;
    /**
     * Starts null and changes only through setCaptionIfAbsent or the two merge methods, since no
     * unconditional setter exists in this class.
     */
    private String caption;
    private Header header;
    /**
     * Each collection maps an entry name to its object; Hashtable rejects null keys and values
     * with NullPointerException, so names given to the add and put methods must be non-null.
     */
    private Hashtable<String, Group> groups;
    private Hashtable<String, Mark> marks;
    private Hashtable<String, Table> tables;
    private Hashtable<String, Badge> badges;
    private Hashtable<String, Row> rows;
    private ItemList itemList;

    public String getCaption() {
        return this.caption;
    }

    public Header getHeader() {
        return this.header;
    }

    /**
     * Adding under a name that is already present replaces the earlier entry; every add and put
     * method here behaves this way.
     */
    public void putMark(String name, String value) {
        this.marks.put(name, new Mark(value));
    }

    public String getName() {
        return this.name;
    }

    /**
     * Lookup-or-fail; the four other named getters follow the same pattern, placing the requested
     * name between two string-table entries in the exception message.
     */
    public Mark getMark(String name) {
        Mark mark = this.marks.get(name);
        if (mark == null) {
            throw new IllegalArgumentException(StringTable.get(1923) + name + StringTable.get(1924));
        }
        return mark;
    }

    public void addTable(String name) {
        this.tables.put(name, new Table());
    }

    /**
     * Only the first non-null caption is kept, and later calls with any value are ignored; passing
     * null leaves the caption null, so a later call can still set it.
     */
    public void setCaptionIfAbsent(String caption) {
        if (this.caption == null) {
            this.caption = caption;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addGroup(String name, String key, String value) {
        this.groups.put(name, new Group(key, value));
    }

    public Table getTable(String name) {
        Table table = this.tables.get(name);
        if (table == null) {
            throw new IllegalArgumentException(StringTable.get(1917) + name + StringTable.get(1918));
        }
        return table;
    }

    public Row getRow(String name) {
        Row row = this.rows.get(name);
        if (row == null) {
            throw new IllegalArgumentException(StringTable.get(1919) + name + StringTable.get(1920));
        }
        return row;
    }

    public Group getGroup(String name) {
        Group group = this.groups.get(name);
        if (group == null) {
            throw new IllegalArgumentException(StringTable.get(1921) + name + StringTable.get(1922));
        }
        return group;
    }

    public void addStyledTable(String name, TextStyle style) {
        this.tables.put(name, new Table(style));
    }

    public void addBadge(String name, String value) {
        this.badges.put(name, new Badge(value));
    }

    public Badge getBadge(String name) {
        Badge badge = this.badges.get(name);
        if (badge == null) {
            throw new IllegalArgumentException(StringTable.get(1915) + name + StringTable.get(1916));
        }
        return badge;
    }

    public void addRow(String name, String value) {
        this.rows.put(name, new Row(value));
    }

    public ItemList getItemList() {
        return this.itemList;
    }

    /**
     * Fills gaps only: the caption is taken only when this screen has none, and entries are added
     * only for names this screen lacks. Example: this has marks {a} and source has {a, b};
     * afterwards this keeps its own a and gains source's b.
     */
    public void mergeMissing(BaseScreen source) {
        if (source.caption != null && this.caption == null) {
            this.caption = source.caption;
        }
        copyEntries(source, false);
    }

    /**
     * Source wins on every clash: in the same example this ends with source's a and b. A null
     * source caption never clears this caption. Neither merge touches the header or the item list.
     */
    public void mergeAll(BaseScreen source) {
        if (source.caption != null) {
            this.caption = source.caption;
        }
        copyEntries(source, true);
    }

    public BaseScreen(String name) {
        this(name, null);
    }

    // with override set, existing entries are replaced; otherwise only missing keys are added
    private void copyEntries(BaseScreen source, boolean override) {
        // Entries are copied by reference, so after a merge both screens share the same Group,
        // Mark, Table, Badge and Row objects, and a change made through one screen shows in the
        // other.
        Enumeration<String> keys = source.groups.keys();
        while (keys.hasMoreElements()) {
            String name = keys.nextElement();
            if (override || !this.groups.containsKey(name)) {
                this.groups.put(name, source.groups.get(name));
            }
        }
        keys = source.marks.keys();
        while (keys.hasMoreElements()) {
            String name = keys.nextElement();
            if (override || !this.marks.containsKey(name)) {
                this.marks.put(name, source.marks.get(name));
            }
        }
        keys = source.tables.keys();
        while (keys.hasMoreElements()) {
            String name = keys.nextElement();
            if (override || !this.tables.containsKey(name)) {
                this.tables.put(name, source.tables.get(name));
            }
        }
        keys = source.badges.keys();
        while (keys.hasMoreElements()) {
            String name = keys.nextElement();
            if (override || !this.badges.containsKey(name)) {
                this.badges.put(name, source.badges.get(name));
            }
        }
        keys = source.rows.keys();
        while (keys.hasMoreElements()) {
            String name = keys.nextElement();
            if (override || !this.rows.containsKey(name)) {
                this.rows.put(name, source.rows.get(name));
            }
        }
    }

    public BaseScreen() {
        this(null, null);
    }

    /**
     * Main constructor, to which the other two delegate, so a screen built without headerText gets
     * a Header built from null. Every collection starts empty and non-null, which the getters and
     * the merges rely on.
     */
    public BaseScreen(String name, String headerText) {
        this.name = name;
        this.caption = null;
        this.header = new Header(headerText);
        this.groups = new Hashtable<String, Group>();
        this.marks = new Hashtable<String, Mark>();
        this.tables = new Hashtable<String, Table>();
        this.badges = new Hashtable<String, Badge>();
        this.rows = new Hashtable<String, Row>();
        this.itemList = new ItemList();
    }
}
