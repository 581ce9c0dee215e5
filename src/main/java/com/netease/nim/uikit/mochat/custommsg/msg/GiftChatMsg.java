/*
 * Gson model of a gift message whose whole payload sits under one "info" key, naming sender and
 * receiver both by id and by display info, plus the gift and its place in a combo.
 */
package com.netease.nim.uikit.mochat.custommsg.msg;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.MyGift;
import com.google.gson.annotations.SerializedName;

/**
 * The IM message of a sent gift.
 */
public class GiftChatMsg {
    /**
     * Every field lives in the nested Info, so a payload without an "info" key leaves this null.
     */
    @SerializedName("info")
    public Info info;

    public static class Info {
        /** Sender's and receiver's user ids. */
        @SerializedName("from")
        public String from;
        @SerializedName("to")
        public String to;
        /** The sender as shown. */
        @SerializedName("msgUserInfo")
        public MsgUserInfo msgUserInfo;
        /** The receiver as shown. */
        @SerializedName("toUserInfo")
        public MsgUserInfo toUserInfo;
        @SerializedName("gift")
        public MyGift gift;
        /** 1 for a single gift, n for the n-th of a combo. */
        @SerializedName("combo")
        public int combo;
    }
}
