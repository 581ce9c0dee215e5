package app.chat.model;

import e.i.a.s.c_2;

public class MessageBody {
    @c_2("msg")
    public String msg;
    @c_2("cmd")
    public String cmd;
    @c_2("text_ext")
    public String textExt;
    /**
     * The dice payload arrives under the datas key.
     */
    @c_2("datas")
    public DiceMessage datas;
}
