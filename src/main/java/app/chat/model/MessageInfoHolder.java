package app.chat.model;

import com.google.gson.annotations.SerializedName;

import g.b.o8;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm wrapper around one bubble message. Set and read it through a() and h() so a managed proxy
 * sees the change.
 */
public class MessageInfoHolder extends RealmObject implements o8 {
    @SerializedName("info")
    public BubbleMessage info;

    public MessageInfoHolder() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void a(BubbleMessage info) {
        this.info = info;
    }

    @Override
    public BubbleMessage h() {
        return info;
    }
}
