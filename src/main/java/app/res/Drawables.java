package app.res;

/** Drawable ids the code names, from the aapt-made R. */
public final class Drawables {
    public static final int common_full_open_on_phone = R.drawable.common_full_open_on_phone;

    private Drawables() {
    }
}
