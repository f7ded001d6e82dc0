/*
 * A named screen that builds its own DefaultPanel and OptionsItem when created, so every Item,
 * including subclasses, runs both of those constructors. The title stays null until setTitle, and
 * visibility starts false.
 */
package app.model.tree;

import app.ui.base.BaseScreen;

public class Item extends BaseScreen {

    private DefaultPanel panel = new DefaultPanel();
    private OptionsItem content = new OptionsItem();
    private String title;
    public boolean visible = false;

    public Item(String name) {
        super(name);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public DefaultPanel getPanel() {
        return panel;
    }

    public String getTitle() {
        return title;
    }

    public OptionsItem getContent() {
        return content;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
