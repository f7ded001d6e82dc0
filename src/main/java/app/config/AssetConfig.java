/*
 * Reads one properties file from the app's assets and turns it into cached settings: a server
 * host, icon and logo drawable ids, a tint color, title, subtitle and an auto-start flag.
 * getInstance runs the private constructor, which loads the file through loadProperties and then
 * checks each value; the host and icon are required. Any failure throws NotificationException and
 * caches nothing, so the next call reads the assets again. isAvailable reports whether that
 * construction succeeds.
 */
package app.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.cyvevex.digipass.sdk.utils.notification.client.exception.NotificationException;
import oqkjqdp.v;

/**
 * Configuration read from a properties file in the application's assets.
 */

public class AssetConfig {
    private String serverHost;
    private int iconResId;
    private int logoResId;
    private int tintColor;
    private String title;
    private String subtitle;
    private boolean autoStart;
    private static AssetConfig instance = null;

    public static AssetConfig getInstance(Context context) throws NotificationException {
        if (instance == null) {
            instance = new AssetConfig(context);
        }
        return instance;
    }

    private AssetConfig(Context context) throws NotificationException {

        String resourceType = v.a(4011);
        String fileSuffix = v.a(4012);

        try {
            Properties properties = loadProperties(context);
            serverHost = properties.getProperty(v.a(4013));
            // An absent or empty host fails with -5459, the code used for every content error in
            // this constructor.
            if (StringUtils.isEmpty(serverHost)) throw new NotificationException(-5459);

            String iconName = properties.getProperty(v.a(4014));
            if (StringUtils.isEmpty(iconName)) throw new NotificationException(-5459);
            // The icon name must end with the suffix from v.a(4012); the next line then drops its
            // last four characters, so a 12-character value keeps its first 8 as the resource
            // name.
            if (!iconName.endsWith(fileSuffix)) throw new NotificationException(-5459);
            iconName = iconName.substring(0,iconName.length()-4);
            // getIdentifier returns 0 when no resource of that name and type exists in this
            // package, which is the failure case checked next.
            iconResId = context.getResources().getIdentifier(iconName, resourceType, context.getPackageName());
            if (iconResId == 0) throw new NotificationException(-5459);

            String logoName = properties.getProperty(v.a(4015));
            // The logo is optional and logoResId stays 0 without it, but a value that is given
            // must pass the same suffix and lookup checks as the icon.
            if (!StringUtils.isEmpty(logoName)) {
                if (!logoName.endsWith(fileSuffix)) throw new NotificationException(-5459);
                logoName = logoName.substring(0, logoName.length() - 4);
                logoResId = context.getResources().getIdentifier(logoName, resourceType, context.getPackageName());
                if (logoResId == 0) throw new NotificationException(-5459);
            }

            String tintColorName = properties.getProperty(v.a(4016));
            // Without a value tintColor stays 0; a color Color.parseColor cannot read makes it
            // throw, and that is reported as -5459.
            if (!StringUtils.isEmpty(tintColorName)) {
                try {
                    tintColor = Color.parseColor(tintColorName);
                } catch (IllegalArgumentException e) {
                    throw new NotificationException(-5459);
                }
            }

            String titleName = properties.getProperty(v.a(4017));
            // A title value is first tried as the name of a string resource and is used as literal
            // text if no such resource exists; an absent or empty value falls back to v.a(4019).
            if (!StringUtils.isEmpty(titleName)) {
                int titleResId = context.getResources().getIdentifier(titleName, v.a(4018), context.getPackageName());
                if (titleResId != 0) {
                    title = context.getString(titleResId);
                } else {
                    title = titleName;
                }
            } else {
                title = v.a(4019);
            }

            subtitle = properties.getProperty(v.a(4020));
            String tempAutoStart = properties.getProperty(v.a(4021));
            if (!StringUtils.isEmpty(tempAutoStart)) {
                try {
                    // parseBoolean gives true only for "true", ignoring case, so any other text
                    // leaves autoStart false.
                    autoStart = Boolean.parseBoolean(tempAutoStart);
                } catch (IllegalArgumentException e) {
                    throw new NotificationException(-5459);
                }
            } else {
                autoStart = false;
            }
        } catch (NotificationException e) {
            throw e;
        } catch (Exception e) {
            throw new NotificationException(-5459);
        }


    }

    public int getIconResId() {
        return iconResId;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public int getTintColor() {
        return tintColor;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    /**
     * Checks whether an asset configuration file can be parsed.
     *
     * @param context Android application context
     */
    public static boolean isAvailable(Context context) {
        boolean available;

        // A successful check leaves the instance cached, so later getInstance calls return it
        // without reading the assets again.
        try {
            getInstance(context);
            available = true;
        } catch (NotificationException e) {
            available = false;
        }

        return available;
    }

    /**
     * Helper method to load config properties from properties file in the assets
     */
    private static Properties loadProperties(Context context) throws NotificationException {
        InputStream inputStream = null;
        if (context == null) throw new NotificationException(-5457);

        Properties properties = new Properties();
        try {
            AssetManager assetManager = context.getAssets();
            String[] files = null;
            try {
                files = assetManager.list(v.a(4022));
                String filename = null;
                // Picks the first asset listed under v.a(4022) whose name contains either marker,
                // in list order; with no match filename stays null.
                for (String file : files) {
                    if (file != null && (file.contains(v.a(4023)) || file.contains(v.a(4024)))) {
                    filename = file;
                    break;
                    }
                }

                inputStream = assetManager.open(filename);
                properties.load(inputStream);
            } catch (NullPointerException e) {
                throw new NotificationException(-5459);
            } catch (IOException e) {
                throw new NotificationException(-5459);
            }
        } finally {
            // A failure to close is ignored so it cannot replace the returned properties or an
            // earlier exception.
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {

            }
        }
        return properties;
    }

    public String getServerHost() {
        return serverHost;
    }
}
