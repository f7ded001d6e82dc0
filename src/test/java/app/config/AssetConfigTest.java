/*
 * Tests AssetConfig loading its settings from a properties file in the context's assets, where
 * TestContext.config writes each key as an index into v.a. setUp clears the stored instance so
 * each test loads afresh. A successful load is kept and returned to later calls whatever context
 * they pass, even null, while a failed load keeps nothing, so the next call tries again.
 */
package app.config;

import static app.config.TestContext.ICON;
import static app.config.TestContext.errorOf;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.R;
import oqkjqdp.v;

@RunWith(RobolectricTestRunner.class)
public class AssetConfigTest {

    @Before
    public void setUp() throws Exception {
        TestContext.reset();
    }

    @Test
    public void goodFileGivesEveryValue() throws Exception {
        // The keys at indices 4013 to 4021 map in turn to host, icon, logo, tint, title, subtitle
        // and auto-start; the title given as a string resource reference resolves to that string,
        // and "#FF0000" becomes the opaque 0xFFFF0000.
        TestContext context = new TestContext().config(4013, "push.host", 4014, ICON, 4015, ICON,
                4016, "#FF0000", 4017, "app.mobile:string/app_name", 4020, "sub", 4021, "TRUE");
        assertTrue(AssetConfig.isAvailable(context));
        AssetConfig config = AssetConfig.getInstance(null); // the loaded file is kept
        assertEquals("push.host", config.getServerHost());
        assertEquals(R.drawable.common_full_open_on_phone, config.getIconResId());
        assertEquals(R.drawable.common_full_open_on_phone, config.getLogoResId());
        assertEquals(0xFFFF0000, config.getTintColor());
        assertEquals(context.getString(R.string.app_name), config.getTitle());
        assertEquals("sub", config.getSubtitle());
        assertTrue(config.isAutoStart());
    }

    @Test
    public void optionalValuesTakeDefaults() throws Exception {
        // Only the host and the icon are required; the logo and tint default to 0, the title to
        // the v.a(4019) text, the subtitle to null and auto-start to false.
        AssetConfig config = AssetConfig.getInstance(new TestContext().config(4013, "h", 4014, ICON));
        assertEquals(0, config.getLogoResId());
        assertEquals(0, config.getTintColor());
        assertEquals(v.a(4019), config.getTitle());
        assertNull(config.getSubtitle());
        assertFalse(config.isAutoStart());

        TestContext.reset();
        // A title that is not a resource reference is used literally, and "yes" does not turn on
        // auto-start, unlike "TRUE".
        config = AssetConfig.getInstance(new TestContext().config(4013, "h", 4014, ICON, 4017, "Hi", 4021, "yes"));
        assertEquals("Hi", config.getTitle());
        assertFalse(config.isAutoStart());
    }

    @Test
    public void badFilesGive5459() throws Exception {
        // Each of these files fails with -5459: no host, no icon, an icon without the v.a(4012)
        // suffix, an icon naming an unknown drawable, an unknown logo, and a tint that cannot be
        // parsed.
        String unknown = "app.mobile:drawable/none" + v.a(4012);
        Object[][] files = {
            {4014, ICON},
            {4013, "h"},
            {4013, "h", 4014, "app.mobile:drawable/common_full_open_on_phone"},
            {4013, "h", 4014, unknown},
            {4013, "h", 4014, ICON, 4015, unknown},
            {4013, "h", 4014, ICON, 4016, "bogus"},
        };
        for (Object[] file : files) {
            TestContext context = new TestContext().config(file);
            assertEquals(-5459, errorOf(() -> AssetConfig.getInstance(context)));
        }
        // With no file present the configuration is reported as unavailable, and a null context
        // with nothing loaded fails with -5457 instead of -5459.
        assertFalse(AssetConfig.isAvailable(new TestContext()));
        assertEquals(-5457, errorOf(() -> AssetConfig.getInstance(null)));
    }

    @Test
    public void failureRetriesAndSuccessIsKept() throws Exception {
        // The failed call stores nothing, so the next call loads its file, and the loaded instance
        // is then returned for a context that has no file.
        assertEquals(-5459, errorOf(() -> AssetConfig.getInstance(new TestContext())));
        AssetConfig config = AssetConfig.getInstance(new TestContext().config(4013, "h", 4014, ICON));
        assertSame(config, AssetConfig.getInstance(new TestContext()));
    }
}
