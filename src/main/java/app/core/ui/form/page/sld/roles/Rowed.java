package app.core.ui.form.page.sld.roles;

import app.ui.base.Row;

/**
 * Role of a screen that answers getRow.
 */
public interface Rowed {
    Row getRow(String name);
}
