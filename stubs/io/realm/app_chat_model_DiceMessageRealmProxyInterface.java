// The accessor interface Realm's processor would generate for DiceMessage.
package io.realm;

public interface app_chat_model_DiceMessageRealmProxyInterface {
    int realmGet$dicePoint();

    void realmSet$dicePoint(int dicePoint);

    String realmGet$msgType();

    void realmSet$msgType(String msgType);

    String realmGet$nickname_color();

    void realmSet$nickname_color(String value);
}
