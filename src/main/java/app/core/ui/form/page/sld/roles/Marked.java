package app.core.ui.form.page.sld.roles;

import app.ui.base.Mark;

/**
 * Role of a screen that answers getMark.
 */
public interface Marked {
    Mark getMark(String name);
}
