/*
 * Realm-stored record of a message sender, filled from JSON by Gson through the annotated keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Sender of a chat bubble, stored with it.
 */
public class SendUserInfo extends RealmObject {
    @SerializedName("userid")
    public String userid;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
}
