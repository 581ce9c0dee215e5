// The accessor interface Realm's processor would generate for MessageInfoHolder, written as the model names it.
package g.b;

import app.chat.model.BubbleMessage;

public interface o8 {
    void a(BubbleMessage info);

    BubbleMessage h();
}
