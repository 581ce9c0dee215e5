package app.chat.model;

import e.i.a.s.c_2;

/**
 * Pairs a message type string with its body under info.
 */
public class MessageEnvelope {
    @c_2("info")
    public MessageBody info;
    @c_2("type")
    public String type;
}
