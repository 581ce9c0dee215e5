/*
 * Gson target whose photos list starts empty, so an album reply without photos gives an empty list
 * rather than null.
 */
package core.model.lib.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's photo album.
 */
public class PhotoAlbum {
    @SerializedName("photos")
    public List<PhotoItem> photos = new ArrayList<>();

    public List<PhotoItem> getPhotos() {
        return photos;
    }
}
