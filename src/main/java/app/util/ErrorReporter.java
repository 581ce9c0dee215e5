/*
 * Process-wide counter: each onServerUnreachable call adds one and logs the running total as a
 * warning.
 */
package app.util;

import android.util.Log;

/**
 * Counts the requests that failed while the network was up, so server outages show in the log.
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public int unreachableCount;

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void onServerUnreachable() {
        unreachableCount++;
        Log.w("ErrorReporter", "server unreachable, " + unreachableCount + " time(s)");
    }
}
