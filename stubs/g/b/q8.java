// The accessor interface Realm's processor would generate for BubbleMessage, written as the model names it.
package g.b;

import app.model.SendUserInfo;

public interface q8 {
    String B();

    void M(int residueTime);

    int X();

    SendUserInfo X1();

    void a(SendUserInfo sendUserInfo);

    void l(String contentColor);

    String realmGet$content();

    void realmSet$content(String value);

    String s1();

    void v0(String bubbleColor);
}
