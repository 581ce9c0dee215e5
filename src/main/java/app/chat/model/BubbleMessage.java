/*
 * Maps one bubble-style chat message from JSON keys onto public fields and persists it through
 * Realm: sender info, a remaining-time counter, text and two color strings. Each
 * realmGet$/realmSet$ pair implements Realm's generated proxy interface. On a plain instance a
 * pair just reads or writes the matching field. On a managed object Realm's proxy subclass
 * overrides the pairs, so stored objects must be read and changed through them, not through the
 * fields.
 */
package app.chat.model;

import app.model.SendUserInfo;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.app_chat_model_BubbleMessageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BubbleMessage extends RealmObject implements app_chat_model_BubbleMessageRealmProxyInterface {

    @SerializedName("senduserinfo")
    public SendUserInfo sendUserInfo;
    @SerializedName("residue_time")
    public int residueTime;
    @SerializedName("content")
    public String content;
    @SerializedName("content_color")
    public String contentColor;
    @SerializedName("bubble_color")
    public String bubbleColor;

    public BubbleMessage() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$contentColor() {
        return contentColor;
    }

    @Override
    public void realmSet$residueTime(int residueTime) {
        this.residueTime = residueTime;
    }

    @Override
    public int realmGet$residueTime() {
        return residueTime;
    }

    @Override
    public SendUserInfo realmGet$sendUserInfo() {
        return sendUserInfo;
    }

    @Override
    public void realmSet$sendUserInfo(SendUserInfo sendUserInfo) {
        this.sendUserInfo = sendUserInfo;
    }

    @Override
    public void realmSet$contentColor(String contentColor) {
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
    public String realmGet$bubbleColor() {
        return bubbleColor;
    }

    @Override
    public void realmSet$bubbleColor(String bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

}
