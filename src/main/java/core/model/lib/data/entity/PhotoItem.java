/*
 * Gson target for one album entry; PhotoAdapter treats an empty src as its management tile.
 */
package core.model.lib.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of an album; src is its url.
 */
public class PhotoItem {
    @SerializedName("src")
    public String src;

    public String realmGet$src() {
        return src;
    }
}
