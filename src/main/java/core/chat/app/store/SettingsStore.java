/*
 * Stores one integer mode in the "settings" preferences and sends each real change to the
 * registered listeners. getInstance gives the one shared store. save writes first and notifies
 * after, so a listener that calls getMode sees the new value.
 */
package core.chat.app.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import base.app.AppContext;

/**
 * Keeps the saved message mode and tells the registered listeners when it changes.
 */
public class SettingsStore {
    public static final String PREFS = "settings";
    public static final String KEY_MODE = "mode";
    private static SettingsStore instance;
    public final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onMsgReceived(String text);
    }

    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    public void addListener(Listener listener) {
        // A listener added twice is kept once, so it is told once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public int getMode() {
        // 0 until a mode has ever been saved.
        return prefs().getInt(KEY_MODE, 0);
    }

    public void save(int mode) {
        // Saving the current mode writes nothing and notifies no one.
        if (mode == getMode()) {
            return;
        }
        prefs().edit().putInt(KEY_MODE, mode).apply();
        // Iterates a copy so a listener may remove itself during the callback without a
        // ConcurrentModificationException; each listener gets the mode as decimal text, e.g. "2".
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onMsgReceived(String.valueOf(mode));
        }
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
