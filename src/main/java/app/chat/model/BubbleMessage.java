package app.chat.model;

import app.model.SendUserInfo;

import e.i.a.s.c_2;

import g.b.q8;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored chat bubble with sender, text, remaining time and colours. Use the interface
 * methods, since managed Realm proxies override them and the plain fields are not read there.
 */
public class BubbleMessage extends RealmObject implements q8 {

    @c_2("senduserinfo")
    public SendUserInfo sendUserInfo;
    @c_2("residue_time")
    public int residueTime;
    @c_2("content")
    public String content;
    @c_2("content_color")
    public String contentColor;
    /**
     * Colour values are kept as the strings received; nothing here parses them.
     */
    @c_2("bubble_color")
    public String bubbleColor;

    public BubbleMessage() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each field has a getter and setter pair: B/l, X/M, X1/a, s1/v0, and realmGet$/realmSet$ for
     * content.
     */
    @Override
    public String B() {
        return contentColor;
    }

    @Override
    public void M(int residueTime) {
        this.residueTime = residueTime;
    }

    @Override
    public int X() {
        return residueTime;
    }

    @Override
    public SendUserInfo X1() {
        return sendUserInfo;
    }

    @Override
    public void a(SendUserInfo sendUserInfo) {
        this.sendUserInfo = sendUserInfo;
    }

    @Override
    public void l(String contentColor) {
        this.contentColor = contentColor;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String value) {
        this.content = value;
    }

    @Override
    public String s1() {
        return bubbleColor;
    }

    @Override
    public void v0(String bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

}
