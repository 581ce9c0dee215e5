/*
 * A bounded, oldest-first record of at most MAX urls, shared across the app.
 */
package core.net;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the most recent rewritten API urls.
 */
public class UrlRecorder {
    public static final int MAX = 20;
    public static final List<String> urls = new ArrayList<>();

    public static synchronized void record(String url) {
        // When the record is full the oldest entry goes first, so the 21st url drops the first one
        // recorded.
        if (urls.size() == MAX) {
            urls.remove(0);
        }
        urls.add(url);
    }
}
