/*
 * Singleton that reads typed values from one private preferences file named by PREFS.
 */
package com.pingan.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import base.app.AppContext;

/**
 * The app's stored flags and values.
 */
public class PropertiesUtil {
    public static final String PREFS = "properties";
    private static final PropertiesUtil INSTANCE = new PropertiesUtil();

    public interface SpKey {
        String LIMITED = "LIMITED";
        String READ_CACHE = "READ_CACHE";
    }

    public static PropertiesUtil getInstance() {
        return INSTANCE;
    }

    /**
     * defValue comes back when the key is absent.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    /**
     * The preferences are looked up on every call rather than held, so the singleton keeps no
     * state and needs the app context only when read.
     */
    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
