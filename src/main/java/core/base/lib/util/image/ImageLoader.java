/*
 * Picasso helpers built on one shared request; the public methods differ only in whether the image
 * is fitted and cropped.
 */
package core.base.lib.util.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads images from urls into views; an empty url clears the view.
 */
public class ImageLoader {

    public static void load(String url, ImageView target) {
        request(url, target).into(target);
    }

    /**
     * Fills the view, cropping the image to it.
     */
    public static void loadCover(String url, ImageView target) {
        // fit() waits until the view is measured before sizing the image.
        request(url, target).fit().centerCrop().into(target);
    }

    public static void loadImage(String url, ImageView target) {
        request(url, target).into(target);
    }

    private static RequestCreator request(String url, ImageView target) {
        // Picasso rejects an empty path string, so an empty url becomes null, which loads no
        // image.
        return Picasso.with(target.getContext()).load(TextUtils.isEmpty(url) ? null : url);
    }
}
