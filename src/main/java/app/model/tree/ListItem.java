/*
 * An Item with a fixed name that also creates and owns a ProfileItem, returned by getSettings.
 */
package app.model.tree;

import oqkjqdp.v;

public class ListItem extends Item {

    private ProfileItem settings = new ProfileItem();

    public ListItem() {
        super(v.a(848));
    }

    public ProfileItem getSettings() {
        return this.settings;
    }

}
