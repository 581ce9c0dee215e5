/*
 * Checks model classes against small JSON samples parsed with a plain Gson, and checks the
 * ModelRegistry lists. The JSON keys are snake_case or short forms, so the assertions confirm each
 * field's key mapping. The last test fixes how VoiceSeatInfo equality behaves, including which
 * fields it ignores.
 */
package app.chat.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import app.model.live.LiveGift;
import app.net2.ModelRegistry;
import app.voice.model.UserProfile;
import app.voice.model.UserVolume;
import app.voice.model.VoiceSeatInfo;
import common.core.data.model.entity.UserSettings;
import core.model.lib.data.entity.UserEntity;

public class ModelsTest {
    /**
     * One plain Gson with no naming policy, so every mapping under test comes from the model
     * classes themselves.
     */
    final Gson gson = new Gson();

    @Test
    public void registryListsMatchByExactClass() {
        assertTrue(ModelRegistry.isLiveModel(LiveGift.class));
        assertTrue(ModelRegistry.isLiveModel(ChatMessage.class));
        assertFalse(ModelRegistry.isOtherModel(LiveGift.class));
        assertTrue(ModelRegistry.isOtherModel(UserSettings.class));
        assertFalse(ModelRegistry.isLiveModel(UserEntity.class) || ModelRegistry.isOtherModel(UserEntity.class));
    }

    @Test
    public void chatAndVoiceModelsReadTheirKeys() {
        // One nested sample covers ChatMessage down to datas: chat_top and text_ext must fill
        // chatTop and textExt, and dicePoint must read as the int 5.
        ChatMessage message = gson.fromJson("{\"content\":\"hi\",\"messages\":{\"chat_screen\":\"s\",\"chat_top\":\"t\"},"
                + "\"body\":{\"type\":\"dice\",\"info\":{\"msg\":\"m\",\"cmd\":\"c\",\"text_ext\":\"x\","
                + "\"datas\":{\"msg_type\":\"d\",\"nickname_color\":\"#fff\",\"dicePoint\":5}}}}", ChatMessage.class);
        assertEquals("t", message.messages.chatTop);
        assertEquals("x", message.body.info.textExt);
        assertEquals(5, message.body.info.datas.realmGet$dicePoint());
        assertEquals("#fff", message.body.info.datas.realmGet$nickname_color());
        // residue_time, content_color and bubble_color must reach their getters, and senduserinfo
        // must fill the nested sender.
        BubbleMessage bubble = gson.fromJson("{\"senduserinfo\":{\"nickname\":\"n\"},\"residue_time\":3,"
                + "\"content_color\":\"#1\",\"bubble_color\":\"#2\"}", BubbleMessage.class);
        assertEquals(3, bubble.realmGet$residueTime());
        assertEquals("#1", bubble.realmGet$contentColor());
        assertEquals("#2", bubble.realmGet$bubbleColor());
        assertEquals("n", bubble.realmGet$sendUserInfo().nickname);
        MessageInfoHolder holder = gson.fromJson("{\"info\":{\"content\":\"c\"}}", MessageInfoHolder.class);
        assertEquals("c", holder.realmGet$info().realmGet$content());
        RealNameAuth auth = gson.fromJson("{\"realname\":\"王\",\"idcard\":\"1\",\"state\":2,\"dateline\":\"d\"}", RealNameAuth.class);
        assertEquals("王", auth.realmGet$realname());
        assertEquals(2, auth.realmGet$state());
        assertEquals(7, gson.fromJson("{\"uid\":\"u\",\"volume\":7}", UserVolume.class).volume);
    }

    @Test
    public void voiceSeatsEqualByUserStatusAndAvatar() {
        VoiceSeatInfo a = gson.fromJson("{\"userid\":\"1\",\"status\":1,\"userinfo\":{\"avatar\":\"p\"},\"location\":3}", VoiceSeatInfo.class);
        VoiceSeatInfo b = gson.fromJson("{\"userid\":\"1\",\"status\":1,\"userinfo\":{\"avatar\":\"p\"},\"location\":4}", VoiceSeatInfo.class);
        // The seats differ only in location, so location plays no part in equality.
        assertEquals(a, b);
        b.status = 2;
        assertNotEquals(a, b);
        b.status = 1;
        b.userInfo = null;
        // A null userInfo on one side only makes the seats unequal; null on both sides makes them
        // equal again.
        assertNotEquals(a, b);
        a.userInfo = null;
        assertEquals(a, b);
        a.userId = null;
        a.userInfo = new UserProfile();
        b.userInfo = new UserProfile();
        b.userInfo.avatar = "q";
        // With a's userId null, a equals b despite their different avatars, while b does not equal
        // a, so the result depends on which seat calls equals.
        assertEquals(a, b);
        assertNotEquals(b, a);
    }
}
