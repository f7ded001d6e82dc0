/*
 * Tests RootNode's typed views over its mixed list of children, and which fields AuthInfo.matches
 * compares.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.data.common.model.tree.session.SessionNode;
import app.model.tree.Item;
import app.model.tree.ListItem;
import app.model.tree.RootNode;
import app.model.tree.SubItem;
import app.session.SessionHolder;
import java.util.Arrays;
import org.junit.Test;

public class ModelTest {

    @Test
    public void rootNodeListsEachKindInOrder() {
        RootNode root = new RootNode();
        assertFalse(root.hasListItems());
        Item item = new Item("item");
        SubItem sub = new SubItem();
        ListItem list = new ListItem();
        SessionHolder holder = new SessionHolder();
        SessionNode node = new SessionNode();
        // The children mix every node type with a plain String, which no typed view should pick
        // up.
        root.getChildren().addAll(Arrays.asList(list, "other", holder, item, node, sub));

        // getItems keeps child order and counts ListItem and SubItem as items, while
        // SessionHolder, SessionNode and the string are left out.
        assertEquals(Arrays.asList(list, item, sub), root.getItems());
        assertEquals(Arrays.asList(sub), root.getSubItems());
        assertEquals(Arrays.asList(list), root.getListItems());
        assertEquals(Arrays.asList(holder), root.getSessionHolders());
        assertEquals(Arrays.asList(node), root.getSessionNodes());
        assertTrue(root.hasListItems());
        // The typed views are separate lists, so clearing one leaves all six children in place.
        root.getSubItems().clear();
        assertEquals(6, root.getChildren().size());
    }

    /**
     * matches passes when only the secret differs and fails when the serial or the label differs.
     */
    @Test
    public void matchesIgnoresTheSecretOnly() {
        AuthInfo info = new AuthInfo("serial", "secret", "label");
        assertTrue(info.matches(new AuthInfo("serial", "other", "label")));
        assertFalse(info.matches(new AuthInfo("serial", "secret", "label2")));
        assertFalse(info.matches(new AuthInfo("serial2", "secret", "label")));
        // the other constructor fixes the label and takes the type
        AuthInfo typed = new AuthInfo("serial", "secret", info.getType(), info.getTypeAlias());
        // The typed constructor fixes a label that differs from "label", so it does not match the
        // three-argument info.
        assertFalse(info.matches(typed));
        assertTrue(typed.matches(new AuthInfo("serial", "x", info.getType(), info.getTypeAlias())));
        // Two typed infos with the same type but different aliases do not match.
        assertFalse(typed.matches(new AuthInfo("serial", "x", info.getType(), "alias")));
    }
}
