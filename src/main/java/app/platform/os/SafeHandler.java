package app.platform.os;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler bound to the given Looper.
 */
public class SafeHandler extends Handler {

    public SafeHandler(Looper looper) {
        super(looper);
    }
}
