package app.core.data.common.model.tree.session;

/**
 * A session child of the root node's tree.
 */
public class SessionNode {
}
