package app.chat.model;

import app.model.SendUserInfo;

import com.google.gson.annotations.SerializedName;

import g.b.q8;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored chat bubble with sender, text, remaining time and colours. Use the interface
 * methods, since managed Realm proxies override them and the plain fields are not read there.
 */
public class BubbleMessage extends RealmObject implements q8 {

    @SerializedName("senduserinfo")
    public SendUserInfo sendUserInfo;
    @SerializedName("residue_time")
    public int residueTime;
    @SerializedName("content")
    public String content;
    @SerializedName("content_color")
    public String contentColor;
    /**
     * Colour values are kept as the strings received; nothing here parses them.
     */
    @SerializedName("bubble_color")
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
