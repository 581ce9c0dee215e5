/*
 * Shows short toasts on the application context, from a string resource or from text.
 */
package core.base.lib.util;

import android.text.TextUtils;
import android.widget.Toast;

import base.app.AppContext;

public class ToastUtil {

    public static void showRes(int resId) {
        // Resource text passes through the same empty-text check as plain text.
        showText(AppContext.getContext().getString(resId));
    }

    /**
     * Empty text shows nothing.
     */
    public static void showText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
