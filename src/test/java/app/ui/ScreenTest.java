/*
 * Tests the screen classes' lookups by name, their merging of captions and marks, PageState's help
 * index and the copy methods of the styling types. Names and expected texts come from StringTable
 * by index, so they follow whatever the table holds for the entries each screen's constructor
 * registers. A lookup of an unknown name throws IllegalArgumentException whose message contains
 * that name.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.ui.base.BaseScreen;
import app.ui.base.Color;
import app.ui.base.Mark;
import app.ui.base.TextStyle;
import app.ui.model.TextEntry;
import app.ui.screen.AudioScreen;
import app.ui.screen.HelpScreen;
import app.ui.screen.NavigationScreen;
import app.ui.screen.OptionsScreen;
import app.ui.screen.PageState;
import org.junit.Test;
import strings.StringTable;

public class ScreenTest {

    private static String s(int n) {
        return StringTable.get(n);
    }

    @Test
    public void screenResolvesWhatItRegistered() {
        // A new NavigationScreen comes with its own name, header, groups, marks, rows and badges
        // but no caption; the row stored under s(4723) has the text s(4721), and the badge's name
        // is also its text.
        NavigationScreen screen = new NavigationScreen();
        assertEquals(s(4698), screen.getName());
        assertEquals(s(4699), screen.getHeader().getText());
        assertNull(screen.getCaption());
        assertEquals(s(4716), screen.getGroup(s(4715)).getKey());
        assertEquals(s(4717), screen.getGroup(s(4715)).getValue());
        assertEquals(s(4703), screen.getMark(s(4702)).getText());
        assertEquals(s(4721), screen.getRow(s(4723)).getText());
        assertEquals(s(4719), screen.getBadge(s(4719)).getText());
        // a key registered as mark and as table resolves in both maps
        assertEquals(s(4705), screen.getMark(s(4704)).getText());
        // The check is that this lookup does not throw, because s(4704) is registered as a table
        // as well.
        screen.getTable(s(4704));
        // a mark-only key is not a table
        assertUnknown(screen, s(4702), "table");
    }

    @Test
    public void everyLookupRejectsAnUnknownName() {
        BaseScreen screen = new AudioScreen();
        for (String kind : new String[] {"group", "mark", "table", "badge", "row"}) {
            assertUnknown(screen, "nope", kind);
        }
    }

    /**
     * fail throws an AssertionError, which this catch does not take, so a lookup that returns
     * normally fails the test with the kind and the name.
     */
    private static void assertUnknown(BaseScreen screen, String name, String kind) {
        try {
            switch (kind) {
                case "group": screen.getGroup(name); break;
                case "mark": screen.getMark(name); break;
                case "table": screen.getTable(name); break;
                case "badge": screen.getBadge(name); break;
                default: screen.getRow(name); break;
            }
            fail(kind + " " + name);
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains(name));
        }
    }

    @Test
    public void mergeMissingKeepsAndMergeAllReplaces() {
        // setCaptionIfAbsent only sets a caption that is still unset, so "ignored" is never taken
        // in the lines below.
        BaseScreen source = new BaseScreen("src");
        source.setCaptionIfAbsent("new");
        source.putMark(s(341), "theirs");
        source.putMark("extra", "added");

        OptionsScreen kept = new OptionsScreen();
        kept.setCaptionIfAbsent("old");
        kept.setCaptionIfAbsent("ignored");
        // mergeMissing keeps the existing caption and OptionsScreen's own mark at s(341), whose
        // text is s(342), and adds only the key "extra", which the target lacked.
        kept.mergeMissing(source);
        assertEquals("old", kept.getCaption());
        assertEquals(s(342), kept.getMark(s(341)).getText());
        assertEquals("added", kept.getMark("extra").getText());

        OptionsScreen replaced = new OptionsScreen();
        replaced.setCaptionIfAbsent("old");
        // mergeAll overwrites the caption and any mark that shares a key with the source.
        replaced.mergeAll(source);
        assertEquals("new", replaced.getCaption());
        assertEquals("theirs", replaced.getMark(s(341)).getText());
        // entries are shared, and a null source caption keeps the caption
        assertSame(source.getMark("extra"), replaced.getMark("extra"));
        replaced.mergeAll(new BaseScreen());
        assertEquals("new", replaced.getCaption());
        // an unset caption is taken by mergeMissing
        BaseScreen empty = new BaseScreen();
        empty.mergeMissing(source);
        assertEquals("new", empty.getCaption());
    }

    @Test
    public void pageStateGivesTheScreenAtASetIndex() {
        // Before setHelpIndex is called the help lookup throws IndexOutOfBoundsException, even
        // with two screens in the list.
        PageState pages = new PageState();
        HelpScreen help = new HelpScreen();
        pages.getItems().add(new AudioScreen());
        pages.getItems().add(help);
        try {
            pages.getHelpScreen();
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        pages.setHelpIndex(1);
        assertSame(help, pages.getHelpScreen());
    }

    @Test
    public void copiesAreIndependent() {
        // A new TextStyle has size 12 and red 0, and copy gives the copy its own color, so changes
        // made to the copy do not reach the original.
        TextStyle style = new TextStyle();
        TextStyle copy = style.copy();
        copy.getColor().setRed(9);
        copy.setSize(20);
        assertEquals(0, style.getColor().getRed());
        assertEquals(12, style.getSize());

        // copyFrom writes into the existing color, which a sharer sees
        Color shared = new Color();
        TextStyle target = new TextStyle(shared);
        target.copyFrom(copy);
        assertSame(shared, target.getColor());
        assertEquals(9, shared.getRed());
        assertEquals(20, target.getSize());

        Color color = new Color(1, 2, 3);
        Color colorCopy = color.copy();
        colorCopy.setBlue(7);
        assertEquals(3, color.getBlue());
        assertEquals(2, colorCopy.getGreen());

        // The copy is a new object with its own text, while the original keeps its default text
        // s(3992); the copy reports kind 1 after activate(false) was called on the source.
        TextEntry entry = new TextEntry();
        entry.activate(false);
        TextEntry entryCopy = entry.copy();
        entryCopy.setText("changed");
        assertEquals(s(3992), entry.getText());
        assertEquals(1, entryCopy.getKind());
        assertNotSame(entry, entryCopy);
    }
}
