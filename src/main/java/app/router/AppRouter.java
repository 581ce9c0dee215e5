/*
 * Router that sends every open call to the common web-page screen, ignoring extras, and opens a
 * target only when it is an http or https address.
 */
package app.router;

import android.content.Context;
import android.os.Bundle;

/**
 * The program's router: a target is a web address, opened as a page.
 */
public class AppRouter implements Router {

    @Override
    public void open(Context context, String url, String title, boolean showTitleBar, Bundle extras) {
        common.client.app.Router.openWebPage(context, url, title, showTitleBar);
    }

    @Override
    public void openTarget(Context context, String target) {
        // A null target or any other scheme does nothing.
        if (target != null && (target.startsWith("http://") || target.startsWith("https://"))) {
            open(context, target, null, true, null);
        }
    }
}
