package app.core.ui.form.page.sld.roles;

/**
 * Role of a screen that answers getName.
 */
public interface Named {
    String getName();
}
