// The accessor interface Realm's processor would generate for RealNameAuth.
package io.realm;

public interface app_chat_model_RealNameAuthRealmProxyInterface {
    void realmSet$realname(String realname);

    int realmGet$state();

    String realmGet$realname();

    void realmSet$idcard(String idcard);

    void realmSet$state(int state);

    String realmGet$idcard();

    String realmGet$dateline();

    void realmSet$dateline(String value);
}
