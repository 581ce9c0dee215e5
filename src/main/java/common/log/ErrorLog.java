/*
 * Logs a throwable at error level, with its stack trace, under one tag.
 */
package common.log;

import android.util.Log;

/**
 * Writes failures to the log.
 */
public class ErrorLog {
    public static final String TAG = "ErrorLog";

    public static void log(Throwable throwable) {
        // valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
