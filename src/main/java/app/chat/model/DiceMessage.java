/*
 * Realm-persisted, Gson-mapped record of a message type, a nickname color string and a dice point
 * value, reached from JSON through MessageBody.datas. On a managed object Realm's proxy overrides
 * the accessors, so reads and writes must go through them.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.app_chat_model_DiceMessageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DiceMessage extends RealmObject implements app_chat_model_DiceMessageRealmProxyInterface {

    @SerializedName("msg_type")
    public String msgType;
    @SerializedName("nickname_color")
    public String nicknameColor;
    /**
     * Defaults to 0 if the key is absent.
     */
    @SerializedName("dicePoint")
    public int dicePoint;

    public DiceMessage() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$dicePoint() {
        return dicePoint;
    }

    @Override
    public void realmSet$dicePoint(int dicePoint) {
        this.dicePoint = dicePoint;
    }

    @Override
    public String realmGet$msgType() {
        return msgType;
    }

    @Override
    public void realmSet$msgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * This accessor pair keeps the interface's nickname_color spelling but reads and writes the
     * nicknameColor field.
     */
    @Override
    public String realmGet$nickname_color() {
        return nicknameColor;
    }

    @Override
    public void realmSet$nickname_color(String value) {
        this.nicknameColor = value;
    }
}
