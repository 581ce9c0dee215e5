/*
 * Sets the status bar colour through the window on Android 5 and later; older versions keep their
 * own colour.
 */
package core.base.lib.util;

import android.app.Activity;
import android.os.Build;

public class StatusBarUtil {

    /**
     * Colours the status bar (Android 5 and later).
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
