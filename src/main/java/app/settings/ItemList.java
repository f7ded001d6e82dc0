/*
 * A screen titled by one pooled string that holds a mutable list, a label and an index starting at
 * -1, with no check tying the index to the list.
 */
package app.settings;

import app.ui.base.BaseScreen;

import java.util.ArrayList;
import java.util.List;

import strings.StringPool;

public class ItemList extends BaseScreen {
    private List<Object> items = new ArrayList<>();
    private int index = -1;
    private String label;
    public ItemList() { super(StringPool.get(235)); }

    public void setIndex(int i) { this.index = i; }
    public List<Object> getItems() { return items; }
    public String getLabel() { return label; }
    public int getIndex() { return index; }
    public void setLabel(String label) { this.label = label; }
}
