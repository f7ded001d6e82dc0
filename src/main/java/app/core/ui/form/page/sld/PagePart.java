package app.core.ui.form.page.sld;

/**
 * Role of the page parts: screens, text styles and text entries.
 */
public interface PagePart {
}
