/*
 * Checks the default shape of DisplayConfig and ClientConfig and that updatePages writes to all of
 * the display's page slots.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingsTest {

    @Test
    public void updatePagesWritesEverySlot() {
        DisplayConfig display = new DisplayConfig();
        // A new display has eight page slots, and updatePages(1) sets the source of each one to 1.
        assertEquals(8, display.getPages().length);
        display.updatePages(1);
        for (PageSlot slot : display.getPages()) {
            assertEquals(1, slot.getSource());
        }
    }

    @Test
    public void clientConfigStartsWithItsTrackerEnabled() {
        assertTrue(new ClientConfig().getTracker().isEnabled());
    }
}
