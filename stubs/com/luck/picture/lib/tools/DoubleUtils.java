// Stand-in for PictureSelector's DoubleUtils (com.luck.picture.lib.tools), written for this project.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public class DoubleUtils {
    public static final long TIME = 800;
    public static long lastClickTime;

    /**
     * True when the previous accepted click was less than TIME ms ago; otherwise the click is
     * accepted and remembered.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
