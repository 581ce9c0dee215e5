/*
 * Two raw strings for the chat screen, copied from JSON by Gson.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;

public class ChatScreenConfig {
    @SerializedName("chat_screen")
    public String chatScreen;
    @SerializedName("chat_top")
    public String chatTop;

}
