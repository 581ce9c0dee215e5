/*
 * The contract navigation goes through; AppContext registers AppRouter as the one in use.
 */
package app.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Opens pages by url and the targets the server names.
 */
public interface Router {
    void open(Context context, String url, String title, boolean showTitleBar, Bundle extras);

    void openTarget(Context context, String target);
}
