/*
 * Writes the notification switch into the private "user_preferences" file through the application
 * context, so no Activity is needed to call it.
 */
package com.netease.nim.config.preference;

import android.content.Context;

import base.app.AppContext;

/**
 * The user's stored IM preferences.
 */
public class UserPreferences {
    public static final String PREFS = "user_preferences";
    public static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";

    /**
     * apply() updates memory at once and writes to disk in the background, so readers of this file
     * and key see the new value immediately.
     */
    public static void setNotificationToggle(boolean on) {
        AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_NOTIFICATION_TOGGLE, on).apply();
    }
}
