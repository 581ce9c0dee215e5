/*
 * Singleton list of listeners whose post methods call one callback on each. Because add ignores a
 * listener already present, each post reaches a listener once.
 */
package core.base.lib.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's event bus: the gift combo countdown and sent greetings are posted to every
 * registered listener.
 */
public class EventHelper {
    private static final EventHelper INSTANCE = new EventHelper();
    public final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onCountDownFinish();

        void onCountDownTicks(long tick);

        void onGreetSent(int type);
    }

    public static EventHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Listeners stay until remove is called; the list holds them strongly.
     */
    public void add(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void remove(Listener listener) {
        listeners.remove(listener);
    }

    public void postCountDownTicks(long tick) {
        // Iterating a copy lets a listener add or remove listeners inside its callback without
        // breaking the loop.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCountDownTicks(tick);
        }
    }

    public void postCountDownFinish() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onCountDownFinish();
        }
    }

    public void postGreetSent(int type) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onGreetSent(type);
        }
    }
}
