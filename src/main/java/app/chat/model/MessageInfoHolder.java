package app.chat.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.app_chat_model_MessageInfoHolderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm wrapper around one bubble message. Set and read it through realmSet$info() and
 * realmGet$info() so a managed proxy sees the change.
 */
public class MessageInfoHolder extends RealmObject implements app_chat_model_MessageInfoHolderRealmProxyInterface {
    @SerializedName("info")
    public BubbleMessage info;

    public MessageInfoHolder() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$info(BubbleMessage info) {
        this.info = info;
    }

    @Override
    public BubbleMessage realmGet$info() {
        return info;
    }
}
