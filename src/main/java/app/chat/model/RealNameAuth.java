/*
 * Persists a name, an ID card number, a numeric state and a date string, which Gson fills from the
 * matching JSON keys and Realm stores. Unmanaged instances read and write the fields directly
 * through the realmGet$/realmSet$ pairs. Once an object is managed, Realm's proxy overrides those
 * accessors, and the fields alone no longer reflect the stored data.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.app_chat_model_RealNameAuthRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 实名认证 model
 */
public class RealNameAuth extends RealmObject implements app_chat_model_RealNameAuthRealmProxyInterface {
    @SerializedName("realname")
    public String realname;
    @SerializedName("idcard")
    public String idcard;
    /**
     * Kept as a raw int, and 0 when the JSON omits it.
     */
    @SerializedName("state")
    public int state;
    /**
     * Held as the server's string and never parsed into a date.
     */
    @SerializedName("dateline")
    public String dateline;

    public RealNameAuth() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$realname(String realname) {
        this.realname = realname;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$realname() {
        return realname;
    }

    @Override
    public void realmSet$idcard(String idcard) {
        this.idcard = idcard;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    @Override
    public String realmGet$idcard() {
        return idcard;
    }

    @Override
    public String realmGet$dateline() {
        return dateline;
    }

    @Override
    public void realmSet$dateline(String value) {
        this.dateline = value;
    }

}
