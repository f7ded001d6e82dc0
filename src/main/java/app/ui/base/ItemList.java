/*
 * Wraps an ordered, growable list of marks; items is public and getItems returns the live list, so
 * changes made through either are visible here.
 */
package app.ui.base;

import java.util.ArrayList;
import java.util.List;

public class ItemList {
    public List<Mark> items;

    public List<Mark> getItems() {
        return this.items;
    }

    public void addItem(Mark item) {
        this.items.add(item);
    }

    public ItemList() {
        this.items = new ArrayList<>();
    }
}
