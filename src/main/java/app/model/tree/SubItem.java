/*
 * An Item with a fixed name that also owns a LayoutItem and a ConfigItem, so creating one builds
 * four other screens besides itself.
 */
package app.model.tree;

import oqkjqdp.v;

public class SubItem extends Item {

    private LayoutItem layout = new LayoutItem();
    private ConfigItem config = new ConfigItem();

    public SubItem() {
        super(v.a(1544));
    }

    public ConfigItem getConfig() {
        return config;
    }

    public LayoutItem getLayout() {
        return layout;
    }


}
