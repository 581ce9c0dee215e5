/*
 * Static helpers that build request strings describing the device and app, and turn a reply body
 * into text.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import java.nio.charset.Charset;

import base.app.AppContext;

public class CommonHelper {

    /**
     * Device and system values sent with requests.
     */
    public static String getCommonValue() {
        return "os=android&sdk=" + Build.VERSION.SDK_INT + "&model=" + Build.MODEL;
    }

    /**
     * The app's own agent string: package, version and system.
     */
    public static String getUa() {
        Context context = AppContext.getContext();
        String version = "";
        try {
            // If the package lookup throws, version stays empty and the string still forms, as
            // package/ followed by the system part.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        return context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /**
     * The body of an API reply as text.
     */
    public static String decodeResponse(byte[] body) {
        // Always decodes as UTF-8, whatever charset the reply declared.
        return new String(body, Charset.forName("UTF-8"));
    }
}
