package app.core.ui.form.page.sld.roles;

import app.ui.base.Table;

/**
 * Role of a screen that answers getTable.
 */
public interface Tabled {
    Table getTable(String name);
}
