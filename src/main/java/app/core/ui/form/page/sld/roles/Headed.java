package app.core.ui.form.page.sld.roles;

import app.ui.base.Header;

/**
 * Role of a screen that answers getHeader.
 */
public interface Headed {
    Header getHeader();
}
