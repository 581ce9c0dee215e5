package app.chat.model;

import e.i.a.s.c_2;

/**
 * Screen and top texts under the chat_screen and chat_top keys.
 */
public class ChatScreenConfig {
    @c_2("chat_screen")
    public String chatScreen;
    @c_2("chat_top")
    public String chatTop;

}
