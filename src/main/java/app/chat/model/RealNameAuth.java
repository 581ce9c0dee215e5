package app.chat.model;

import com.google.gson.annotations.SerializedName;

import g.b.s8;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * 实名认证 model
 */
public class RealNameAuth extends RealmObject implements s8{
    /**
     * Name and card number are stored exactly as received.
     */
    @SerializedName("realname")
    public String realname;
    @SerializedName("idcard")
    public String idcard;
    @SerializedName("state")
    public int state;
    /**
     * The date stays a string and is not parsed here.
     */
    @SerializedName("dateline")
    public String dateline;

    public RealNameAuth() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each field has a getter and setter pair: Q1/M, y/c0, M1/k, and realmGet$/realmSet$ for
     * dateline. Pick the pair that matches the field's type.
     */
    @Override
    public void M(String realname) {
        this.realname = realname;
    }

    @Override
    public int M1() {
        return state;
    }

    @Override
    public String Q1() {
        return realname;
    }

    @Override
    public void c0(String idcard) {
        this.idcard = idcard;
    }

    @Override
    public void k(int state) {
        this.state = state;
    }

    @Override
    public String y() {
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
