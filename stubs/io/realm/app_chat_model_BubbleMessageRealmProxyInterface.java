// The accessor interface Realm's processor would generate for BubbleMessage.
package io.realm;

import app.model.SendUserInfo;

public interface app_chat_model_BubbleMessageRealmProxyInterface {
    String realmGet$contentColor();

    void realmSet$residueTime(int residueTime);

    int realmGet$residueTime();

    SendUserInfo realmGet$sendUserInfo();

    void realmSet$sendUserInfo(SendUserInfo sendUserInfo);

    void realmSet$contentColor(String contentColor);

    String realmGet$content();

    void realmSet$content(String value);

    String realmGet$bubbleColor();

    void realmSet$bubbleColor(String bubbleColor);
}
