/*
 * Realm-stored post with its owner's display fields and praise state, filled from JSON through the
 * annotated keys. The realmGet$ and realmSet$ methods read and write the plain fields directly;
 * only the owner's id, avatar and nickname have setters, and praises is kept apart from the
 * caller's own praised flag.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A post of a user, with the owner's name and avatar and the caller's praise.
 */
public class DynamicModel extends RealmObject {
    @SerializedName("blogid")
    public String blogid;
    @SerializedName("userid")
    public String userid;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("content")
    public String content;
    /** 1 when the caller has praised this post. */
    @SerializedName("praised")
    public int praised;
    @SerializedName("praises")
    public int praises;

    public String realmGet$blogid() {
        return blogid;
    }

    public int realmGet$praised() {
        return praised;
    }

    public void realmSet$userid(String userid) {
        this.userid = userid;
    }

    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }
}
