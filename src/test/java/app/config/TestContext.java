/*
 * Wraps the application context so that getAssets returns an asset manager built over a temporary
 * zip holding a generated properties file. config turns key-index and value pairs into Properties
 * and writes them under assets/ in the zip. reset and errorOf let tests clear AssetConfig's stored
 * instance and read failure codes.
 */
package app.config;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.cyvevex.digipass.sdk.utils.notification.client.exception.NotificationException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.RuntimeEnvironment;

import oqkjqdp.v;

/** The app's context with a configuration in its assets. */
public class TestContext extends ContextWrapper {
    /**
     * The v.a(4012) suffix is needed for AssetConfig to accept the icon; the same reference
     * without it fails with -5459.
     */
    public static final String ICON = "app.mobile:drawable/common_full_open_on_phone" + v.a(4012);
    private AssetManager assets;

    public TestContext() {
        super(RuntimeEnvironment.getApplication());
    }

    /** Clears the configuration AssetConfig keeps. */
    public static void reset() throws Exception {
        // Reaches the private static field by its name "instance", so renaming that field breaks
        // every test that resets it.
        java.lang.reflect.Field field = AssetConfig.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Gives 0 when the call completes and the NotificationException code when it fails; the
     * exception passes through Runnable.run, so it has to be unchecked, and any other exception
     * propagates.
     */
    public static int errorOf(Runnable call) {
        try {
            call.run();
            return 0;
        } catch (NotificationException e) {
            return e.getErrorCode();
        }
    }

    /** Pairs: key index, value. */
    public TestContext config(Object... pairs) throws Exception {
        Properties properties = new Properties();
        // Entries are read as (Integer, String) pairs; an odd count throws
        // ArrayIndexOutOfBoundsException and other types throw ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            properties.setProperty(v.a((Integer) pairs[i]), (String) pairs[i + 1]);
        }
        String name = "app" + v.a(4023);
        File zip = File.createTempFile("assets", ".zip");
        zip.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // This entry stays empty, because the next putNextEntry closes it before anything is
            // written; only the top-level entry gets the properties.
            out.putNextEntry(new ZipEntry("assets/" + v.a(4022) + "/" + name));
            out.putNextEntry(new ZipEntry("assets/" + name));
            properties.store(out, null);
        }
        // Each call builds a new asset manager, so a later config replaces the earlier file
        // instead of adding to it.
        assets = new AssetManager();
        assets.addAssetPath(zip.getPath());
        return this;
    }

    @Override
    public AssetManager getAssets() {
        // Until config is called, the application's own assets are used.
        return assets != null ? assets : super.getAssets();
    }
}
