/*
 * Inner info of MessageEnvelope: message and command strings, extra text and nested dice data.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;

public class MessageBody {
    @SerializedName("msg")
    public String msg;
    @SerializedName("cmd")
    public String cmd;
    @SerializedName("text_ext")
    public String textExt;
    @SerializedName("datas")
    public DiceMessage datas;
}
