/*
 * Serializes a gift message's info with Gson into a JSON object tagged with a type, and sends it
 * as a custom IM message to the gift's receiver.
 */
package com.netease.nim.uikit.mochat.custommsg;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.mochat.custommsg.msg.GiftChatMsg;
import com.netease.nimlib.sdk.msg.MsgService;

import core.base.lib.util.JsonUtil;

/**
 * Builds the app's custom IM messages and hands them to the IM SDK.
 */
public class NimCustomMsgManager {
    public static final String TYPE_COMBO_END = "combo_end";

    /**
     * Tells the gift's receiver that its combo has ended; a null gift sends nothing.
     */
    public static void sendComboEndMsg(GiftChatMsg msg) {
        if (msg == null || msg.info == null) {
            return;
        }
        // The body reads {"type":"combo_end","info":{...}}, so the receiver can check type before
        // reading info.
        JsonObject content = new JsonObject();
        content.addProperty("type", TYPE_COMBO_END);
        content.add("info", JsonUtil.GSON.toJsonTree(msg.info));
        // msg.info.to, the id the gift went to, is the recipient.
        MsgService.sendCustomMessage(msg.info.to, content.toString());
    }
}
