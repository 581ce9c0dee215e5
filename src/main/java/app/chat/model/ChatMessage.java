package app.chat.model;

import com.dalretec.modellib.data.model.msg.SendMsgInfo;

import e.i.a.s.c_2;

/**
 * Top-level chat payload that maps the content, messages, body and send_msg keys.
 */
public class ChatMessage {

    @c_2("content")
    public String content;

    @c_2("messages")
    public ChatScreenConfig messages;

    @c_2("body")
    public MessageEnvelope body;

    @c_2("send_msg")
    public SendMsgInfo sendMsg;
}
