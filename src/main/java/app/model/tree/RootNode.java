/*
 * A tree node that keeps its children in one list of plain objects and offers typed views of it.
 * getItems, getSubItems, getListItems, getSessionNodes and getSessionHolders each scan the list
 * and return a new list of the children of one type, in insertion order; since SubItem and
 * ListItem extend Item, such children also show up in getItems. The label, parent id and three
 * flags are plain stored values.
 */
package app.model.tree;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseScreen;
import app.session.SessionHolder;
import app.core.data.common.model.tree.session.SessionNode;
import oqkjqdp.v;

/**
 * A root node of the tree. It has children of any type.
 */
public class RootNode extends BaseScreen {

    private String label = null;
    private String parentId = null;

    /**
     * Holds children of any type; getChildren hands out this same list, so adding or removing
     * through it changes the node and every typed view built afterwards.
     */
    private List<Object> children = new ArrayList<>();

    private boolean enabled = false;
    private boolean hidden = false;
    private boolean loaded = false;

    public RootNode() {
        super(v.a(1387));
    }

    public void setLoaded(boolean arg) {
        this.loaded = arg;
    }

    public void setHidden(boolean arg) {
        this.hidden = arg;
    }

    public void setEnabled(boolean arg) {
        this.enabled = arg;
    }

    public String getLabel() {
        return this.label;
    }


    /**
     * instanceof also accepts subclasses, so a SubItem child is returned both here and by
     * getSubItems; null entries are skipped because instanceof is false for null.
     */
    public List<Item> getItems() {
        List<Item> items = new ArrayList<>();
        for (Object child: children) {
            if (child instanceof Item) {
                items.add((Item) child);
            }
        }
        return items;
    }

    public List<Object> getChildren() {
        return this.children;
    }


    public List<SubItem> getSubItems() {
        List<SubItem> subItems = new ArrayList<>();
        for (Object child: children) {
            if (child instanceof SubItem) {
                subItems.add((SubItem) child);
            }
        }
        return subItems;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setParentId(final String parentId) {
        this.parentId = parentId;
    }

    public List<ListItem> getListItems() {
        List<ListItem> listItems = new ArrayList<>();
        for (Object child : children) {
            if (child instanceof ListItem) {
                listItems.add((ListItem) child);
            }
        }
        return listItems;
    }

    public String getParentId() {
        return this.parentId;
    }

    /**
     * Builds the whole filtered list on each call just to test it; true when at least one child is
     * a ListItem.
     */
    public boolean hasListItems(){
        return !getListItems().isEmpty();
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public List<SessionNode> getSessionNodes() {
        List<SessionNode> sessionNodes = new ArrayList<>();
        for (Object child: children) {
            if (child instanceof SessionNode) {
                sessionNodes.add((SessionNode)child);
            }
        }
        return sessionNodes;
    }

    public List<SessionHolder> getSessionHolders() {
        List<SessionHolder> sessionHolders = new ArrayList<>();
        for (Object child: children) {
            if (child instanceof SessionHolder) {
                sessionHolders.add((SessionHolder)child);
            }
        }
        return sessionHolders;
    }

}
