// The accessor interface Realm's processor would generate for MessageInfoHolder.
package io.realm;

import app.chat.model.BubbleMessage;

public interface app_chat_model_MessageInfoHolderRealmProxyInterface {
    void realmSet$info(BubbleMessage info);

    BubbleMessage realmGet$info();
}
