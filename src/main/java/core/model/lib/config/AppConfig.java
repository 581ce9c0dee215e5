/*
 * Caches flags from PropertiesUtil in static fields; init must run first, or limited reads as
 * false.
 */
package core.model.lib.config;

import com.pingan.baselibs.utils.PropertiesUtil;

/**
 * The app's configuration, read from the stored properties.
 */
public class AppConfig {
    /** Limited mode: no video calls. */
    public static boolean limited;

    public static void init() {
        limited = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.LIMITED, false);
    }
}
