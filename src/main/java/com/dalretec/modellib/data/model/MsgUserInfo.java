/*
 * Gson model of a user in messages and lists, which can also be built from a stored UserEntity.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import core.model.lib.data.entity.UserEntity;

/**
 * A user as shown in messages and lists: id, nickname and avatar.
 */
public class MsgUserInfo {
    @SerializedName("userid")
    public String userid;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;

    /**
     * Copies the three fields through UserEntity's realmGet$ accessors; a null user throws at the
     * first read.
     */
    public static MsgUserInfo from(UserEntity user) {
        MsgUserInfo info = new MsgUserInfo();
        info.userid = user.realmGet$userid();
        info.nickname = user.realmGet$nickname();
        info.avatar = user.realmGet$avatar();
        return info;
    }
}
