/*
 * Wraps a MessageBody together with a type string.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;

public class MessageEnvelope {
    @SerializedName("info")
    public MessageBody info;
    @SerializedName("type")
    public String type;
}
