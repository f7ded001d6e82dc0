package app.model.tree;

/**
 * A part that its screen creates and hands out.
 */
public class Metrics {
}
