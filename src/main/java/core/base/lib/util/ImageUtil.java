package core.base.lib.util;

import android.view.ViewGroup;
import android.widget.ImageView;

import core.base.lib.util.image.ImageLoader;

/**
 * Fixes an image view's size in pixels before loading into it.
 */
public class ImageUtil {

    /**
     * Sizes the view to width x height px, then loads the image into it.
     */
    public static void loadSized(String url, ImageView target, int width, int height) {
        // The view needs layout params already, so it must be in a layout or have params set.
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.width = width;
        params.height = height;
        target.setLayoutParams(params);
        ImageLoader.load(url, target);
    }
}
