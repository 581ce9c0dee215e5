/*
 * Gson target for one chat payload: text, screen settings, an envelope that leads down to dice
 * data, and send info.
 */
package app.chat.model;

import com.dalretec.modellib.data.model.msg.SendMsgInfo;

import com.google.gson.annotations.SerializedName;

public class ChatMessage {

    @SerializedName("content")
    public String content;

    @SerializedName("messages")
    public ChatScreenConfig messages;

    @SerializedName("body")
    public MessageEnvelope body;

    @SerializedName("send_msg")
    public SendMsgInfo sendMsg;
}
