/*
 * Pairs a user id from the key uid with an int volume level.
 */
package app.voice.model;

import com.google.gson.annotations.SerializedName;

public class UserVolume {
    @SerializedName("uid")
    public String userId;
    @SerializedName("volume")
    public int volume;
}
