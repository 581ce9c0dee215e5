/*
 * Covers FriendDetailsActivity, the profile screen for one user id, through Robolectric. The tests
 * cover the missing-id case, a cached row shown before the profile loads, another user's full
 * profile and the screens its taps open, and the owner's own view. They also cover follow, report
 * and blacklist, chat, greeting and video, the gift shop and its combo, and praising posts. seed
 * merges JSON fields into the backend's user record, cacheRow writes a FriendUser to Realm before
 * the screen opens, and open waits until friendInfo is set and loading is over. click runs the
 * main looper after each click so that posted UI work is done before the next assert, and find
 * searches a view tree depth-first for a TextView with an exact text.
 */
package com.mo.chat.module.home;

import static java.util.stream.Collectors.joining;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.tools.DoubleUtils;
import com.mo.chat.R;
import com.mo.chat.dialog.GreetSbDialog;
import com.mo.chat.dialog.gift.GiftShopDialog;
import com.mo.chat.module.mine.ManagePhotoActivity;
import com.mo.chat.module.mine.PhotoViewActivity;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.MsgService;
import com.pingan.baselibs.utils.PropertiesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import common.client.app.DestinationActivity;
import common.client.app.WebActivity;
import core.chat.app.store.SettingsStore;
import core.chat.app.ui.friend.LabelAdapter;
import core.chat.app.ui.friend.profile.PhotoAdapter;
import core.model.lib.api.CurrentUser;
import core.model.lib.data.entity.FriendUser;
import io.realm.Realm;
import testing.AppTest;

public class FriendDetailsActivityTest extends AppTest {
    /**
     * Gson's JsonParser reads leniently, so the unquoted keys and single quotes parse; the profile
     * has two photos, one medal, one review, one label, and two posts, of which b2 is already
     * praised.
     */
    static final String PROFILE = "{nickname:'小美',username:'mm',gender:2,age:22,signtext:'爱生活',"
            + "videoRateText:'60金币/分钟',audioRateText:'30金币/分钟',guardian:{isangel:0,icon:{url:'g.png',w:20,h:10}},"
            + "album:{photos:[{src:'p1.jpg'},{src:'p2.jpg'}]},medals:{title:'勋章墙',list:[{name:'新人'}]},"
            + "reviews:[{name:'温柔',num:3}],labels:[{name:'身高',value:'165'}],"
            + "dynamicinfo:{dynamics:[{blogid:'b1',praised:0,praises:2},{blogid:'b2',praised:1,praises:5}]}}";

    /**
     * A null userid leaves the extra out entirely; setup runs the create, start and resume steps.
     */
    static ActivityController<FriendDetailsActivity> controller(String userid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDetailsActivity.class);
        return Robolectric.buildActivity(FriendDetailsActivity.class,
                userid == null ? intent : intent.putExtra(FriendDetailsActivity.EXTRA_FRIEND_ID, userid)).setup();
    }

    static FriendDetailsActivity open(String userid) throws Exception {
        FriendDetailsActivity activity = controller(userid).get();
        // Waits for both the profile and the end of loading, so the view fields have been filled
        // in.
        await(() -> activity.friendInfo != null && !activity.loadingDialog.isShowing());
        return activity;
    }

    static void seed(String userid, String json) {
        // Reuses an existing record, such as the one made for a logged-in user, and otherwise
        // creates one first.
        JsonObject user = backend.users.containsKey(userid) ? backend.users.get(userid) : backend.addUser(userid, "x");
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            // JsonObject.add replaces a key that is already present, so each top-level field is
            // overwritten whole and nested objects are not merged.
            user.add(e.getKey(), e.getValue());
        }
    }

    static void cacheRow(String userid, String nickname, String videoRateText) {
        FriendUser row = new FriendUser();
        row.userid = userid;
        row.nickname = nickname;
        row.videoRateText = videoRateText;
        // Stored in the default Realm so the screen can show it before the server answers.
        Realm.getDefaultInstance().copyToRealm(row);
    }

    static void click(View view) {
        view.performClick();
        // Running the queued main-looper work lets any handlers posted by the click finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first view in the dialog whose text is text. */
    static void clickText(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        // If nothing matches, the searched text is the failure message.
        assertNotNull(text, view);
        click(view);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Returns the first match in pre-order, and for views that are not ViewGroups the loop
        // runs zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row not yet laid out, so a second of
        // main-looper time runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent started(FriendDetailsActivity activity, Class<?> screen) {
        // Consumes the next started intent and checks its target class.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void noIdShowsParamErrorAndCloses() {
        FriendDetailsActivity activity = controller(null).get();
        // Without EXTRA_FRIEND_ID, the screen shows a parameter error toast and finishes during
        // setup.
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cachedRowShowsFirstGiftWaitsForTheProfileAndClosingReleasesAll() throws Exception {
        login("1001");
        cacheRow("3003", "旧", "50金币/分钟");
        ActivityController<FriendDetailsActivity> controller = controller("3003");
        // The cached row fills in the video price before any server answer.
        assertEquals("50金币/分钟", controller.get().tvVideoPrice.getText().toString());
        // User 3003 was never seeded, so the profile request fails with this toast and the cached
        // price stays.
        await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50金币/分钟", controller.get().tvVideoPrice.getText().toString());
        click(controller.get().findViewById(R.id.btn_gift));
        // Without a loaded profile, the gift button opens no dialog fragment.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
        controller.pause().stop().destroy();
        // Destroying the screen deletes this user's cached row and removes the activity from
        // SettingsStore's listeners.
        assertTrue(Realm.getDefaultInstance().where(FriendUser.class).equalTo("userid", "3003").findAll().isEmpty());
        assertFalse(SettingsStore.getInstance().listeners.contains(controller.get()));
    }

    @Test
    public void anotherUsersProfileShowsEverythingAndItsTapsOpenDestinations() throws Exception {
        login("1001");
        seed("2002", PROFILE);
        JsonArray gifts = new JsonArray();
        // With seven gifts, the grid shows four while giftList keeps all seven.
        for (int i = 1; i <= 7; i++) {
            gifts.add(JsonParser.parseString("{id:" + i + ",name:'礼物" + i + "',number:1}"));
        }
        backend.friend.gifts.put("2002", gifts);
        FriendDetailsActivity a = open("2002");

        assertEquals(4, a.giftAdapter.getData().size());
        assertEquals(7, a.giftList.size());
        assertEquals("爱生活", a.tvSignature.getText().toString());
        // The labels start with account, gender and age built from username, gender 2 and age 22,
        // followed by the server's own labels.
        assertEquals("账号=mm 性别=女 年龄=22岁 身高=165", ((LabelAdapter) a.rv_label.getAdapter()).getData().stream()
                .map(l -> l.name + "=" + l.value).collect(joining(" ")));
        assertEquals(2, a.rv_photo.getAdapter().getItemCount());
        assertEquals(1, a.rvMedals.getAdapter().getItemCount());
        assertEquals("温柔", a.reviewAdapter.getData().get(0).name);
        DynamicModel post = a.dynamicAdapter.getData().get(0);
        // Posts take the profile's user id and nickname.
        assertEquals("2002 小美", post.userid + " " + post.nickname);
        assertEquals("60金币/分钟 30金币/分钟", a.tvVideoPrice.getText() + " " + a.tvAudioPrice.getText());
        assertEquals(View.VISIBLE, a.guardBar.getVisibility());
        assertEquals(View.VISIBLE, a.mBottomBar.getVisibility());
        assertEquals(View.VISIBLE, a.btnVideo.getVisibility());
        // Another user's profile shows the bottom bar and the video button and hides the post
        // button; index 2 of the compound drawables is the end one.
        assertEquals(View.GONE, a.ll_blog_send.getVisibility());
        assertNotNull(a.tv_friend_right.getCompoundDrawables()[2]);
        assertEquals("关注", a.mBtnFollow.getText().toString());
        // cached for the next opening
        assertEquals("2002", Realm.getDefaultInstance().where(FriendUser.class).equalTo("userid", "2002").findAll().first().userid);

        // headHeight is known only after layout, so the test waits for it before scrolling one
        // pixel past it.
        await(() -> a.headHeight > 0);
        a.scrollView.onScrollChanged(0, a.headHeight + 1, 0, 0);
        // Past the header, the toolbar background becomes colorPrimary.
        assertEquals(a.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) a.toolbar.getBackground()).getColor());

        click(item(a.rv_photo, 1));
        Intent photo = started(a, PhotoViewActivity.class);
        // The photo viewer opens at the tapped position, 1.
        assertEquals(1, Robolectric.buildActivity(PhotoViewActivity.class, photo).setup().get().viewPager.getCurrentItem());
        // The medal item and the medal subtitle both open the same medal page, titled with the
        // wall's title.
        for (View medalTap : new View[]{item(a.rvMedals, 0), a.medalSubtitle}) {
            click(medalTap);
            Intent medal = started(a, WebActivity.class);
            assertEquals("https://user.app.example/medals.php?userid=2002 勋章墙",
                    medal.getStringExtra(WebActivity.EXTRA_URL) + " " + medal.getStringExtra(WebActivity.EXTRA_TITLE));
        }
        click(a.guardBar);
        // The guard page is started asynchronously, so the test waits for an intent before reading
        // it.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("https://user.service.example/guarddetail.php?userid=2002",
                started(a, WebActivity.class).getStringExtra(WebActivity.EXTRA_URL));
        click(a.gift_subtitle);
        Intent giftList = started(a, GiftListActivity.class);
        // The gift list screen shows all seven gifts, not just the four in the grid.
        assertEquals(7, Robolectric.buildActivity(GiftListActivity.class, giftList).setup().get().adapter.getItemCount());
    }

    @Test
    public void ownProfileShowsEditPostButtonAndManageTile() throws Exception {
        login("1001");
        seed("1001", "{album:{photos:[{src:'p1.jpg'},{src:'p2.jpg'}]}}");
        RuntimeEnvironment.getApplication().getSharedPreferences(PropertiesUtil.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(PropertiesUtil.SpKey.LIMITED, true).commit();
        FriendDetailsActivity a = open("1001");

        assertEquals("编辑", a.tv_friend_right.getText().toString());
        assertEquals(View.VISIBLE, a.ll_blog_send.getVisibility());
        assertEquals(View.GONE, a.mBottomBar.getVisibility());
        assertEquals(View.GONE, a.btnVideo.getVisibility());
        assertEquals(View.GONE, a.ll_gift.getVisibility());
        PhotoAdapter photos = (PhotoAdapter) a.rv_photo.getAdapter();
        // The owner sees the two photos plus a leading tile with no src.
        assertEquals(3, photos.getItemCount());
        assertNull(photos.getItem(0).src);

        click(a.tv_friend_right);
        // The edit screen is a DestinationActivity titled 编辑资料.
        assertEquals("编辑资料", started(a, DestinationActivity.class).getStringExtra(DestinationActivity.EXTRA_TITLE));
        click(a.ll_blog_send);
        assertEquals(2, started(a, DestinationActivity.class).getIntExtra("type", 0));
        click(item(a.rv_photo, 0));
        Intent manage = started(a, ManagePhotoActivity.class);
        // The manage screen lists only the two real photos.
        assertEquals(2, Robolectric.buildActivity(ManagePhotoActivity.class, manage).setup().get().adapter.getItemCount());
        click(item(a.rv_photo, 2));
        // Adapter position 2 opens the viewer at 1, because the leading tile shifts the photos by
        // one.
        assertEquals(1, started(a, PhotoViewActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void followAndUnfollowChangeTheServerAndTheButton() throws Exception {
        login("1001");
        seed("2005", "{nickname:'阿花'}");
        FriendDetailsActivity a = open("2005");
        click(a.mBtnFollow);
        // The button text changes only after the server answers, hence the wait.
        await(() -> "取消关注".equals(a.mBtnFollow.getText().toString()));
        assertTrue(backend.friend.follows.get("1001").contains("2005"));
        click(a.mBtnFollow);
        await(() -> "关注".equals(a.mBtnFollow.getText().toString()));
        assertFalse(backend.friend.follows.get("1001").contains("2005"));
    }

    @Test
    public void moreMenuReportsAndTogglesTheBlackList() throws Exception {
        login("1001");
        seed("2006", "{nickname:'阿紫'}");
        FriendDetailsActivity a = open("2006");
        click(a.tv_friend_right);
        // Report opens a list of reasons; item 1 is clicked, and the backend records the pair with
        // 2 at the end.
        clickText(ShadowDialog.getLatestDialog(), "举报");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.friend.reports.contains("1001>2006:2"));

        click(a.tv_friend_right);
        clickText(ShadowDialog.getLatestDialog(), "拉黑");
        // Blacklisting asks for confirmation first; undoing it below does not.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // friendInfo's black state turns to 1 once the server has accepted.
        await(() -> a.friendInfo.getBlackState() == 1);
        assertTrue(backend.friend.blacks.get("1001").contains("2006"));

        click(a.tv_friend_right);
        clickText(ShadowDialog.getLatestDialog(), "取消拉黑");
        await(() -> a.friendInfo.getBlackState() == 0);
        assertFalse(backend.friend.blacks.get("1001").contains("2006"));
    }

    @Test
    public void chatGreetAndVideoWithItsHint() throws Exception {
        // The logged-in user returned by login is given gender 2 for the video checks below.
        login("1001").gender = 2;
        seed("2007", "{nickname:'小雪'}");
        cacheRow("2007", "小雪", null);
        FriendDetailsActivity a = open("2007");
        click(a.btnChat);
        // Chat starts a session with the friend's id.
        assertEquals("2007", NimUIKit.startedSessions.get(NimUIKit.startedSessions.size() - 1));

        backend.friend.greetingTexts.add("你好呀");
        click(a.btn_greet);
        await(() -> GreetSbDialog.dialog != null);
        // The greet dialog shows the greeting text after the nickname.
        assertNotNull(find(GreetSbDialog.dialog.getWindow().getDecorView(), "对小雪说：你好呀"));
        clickText(GreetSbDialog.dialog, "发送");
        await(() -> "已发送".equals(a.btn_greet.getText().toString()));
        assertTrue(backend.friend.greetings.contains("1001>2007"));
        // Sending closes the dialog and clears its static reference.
        assertNull(GreetSbDialog.dialog);

        int calls = AVChatKit.calls.size();
        click(a.btnVideo);
        // The first video tap shows a hint dialog and places no call.
        assertEquals(calls, AVChatKit.calls.size());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(a.btnVideo);
        // Confirming the hint places one call and the next tap places another, so both the confirm
        // and later taps call at once.
        assertEquals(calls + 2, AVChatKit.calls.size());
        assertEquals("2007", AVChatKit.calls.get(calls));

        // a session whose user profile is not kept calls at once
        CurrentUser.saveLoginUser(null);
        // A fresh screen calls on its first tap, without the hint.
        click(open("2007").btnVideo);
        assertEquals(calls + 3, AVChatKit.calls.size());
    }

    @Test
    public void giftShopSendsAGiftThatPlaysAndEndsItsCombo() throws Exception {
        login("1001");
        // 15 gold pays for one 10-gold rose and leaves 5, which is too little for a second one.
        seed("1001", "{gold:15}");
        seed("2008", "{nickname:'小红'}");
        backend.friend.shop.add(JsonParser.parseString("{id:9,name:'玫瑰',price:10}"));
        FriendDetailsActivity a = open("2008");
        click(a.findViewById(R.id.btn_gift));
        GiftShopDialog shop = (GiftShopDialog) a.getSupportFragmentManager().getFragments().get(0);
        await(() -> find(shop.getView(), "玫瑰（10金币）") != null);
        click(find(shop.getView(), "玫瑰（10金币）"));
        await(() -> a.globalAnimView.getVisibility() == View.VISIBLE);
        // The global banner shows the sender, the receiver, the gift and the count.
        assertEquals("用户1001 送给 小红 玫瑰 x1", a.globalAnimView.getText().toString());
        assertEquals(5, backend.user("1001").get("gold").getAsInt());
        click(find(shop.getView(), "玫瑰（10金币）"));
        await(() -> "金币不足，无法赠送".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second send changed neither the receiver's gift count nor the gold.
        assertEquals(1, backend.friend.gifts.get("2008").get(0).getAsJsonObject().get("number").getAsInt());
        assertEquals(5, backend.user("1001").get("gold").getAsInt());

        shop.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // After the shop is dismissed, the combo message is still held.
        assertNotNull(a.comboGiftMsg);
        // After COMBO_MILLIS plus a second the combo ends, comboGiftMsg is cleared and a combo_end
        // message is sent to 2008.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GiftShopDialog.COMBO_MILLIS + 1000));
        assertNull(a.comboGiftMsg);
        String[] sent = MsgService.sent.get(MsgService.sent.size() - 1);
        assertEquals("2008", sent[0]);
        assertTrue(sent[1].contains("combo_end"));
    }

    @Test
    public void postTapOpensItsDetailAndAPraiseShowsOnItsRowOnAnyPage() throws Exception {
        login("1001");
        seed("2009", PROFILE);
        seed("1001", "{dynamicinfo:{dynamics:[{blogid:'b3',praised:0,praises:4}]}}");
        // The same steps run on another user's page and on the owner's own page.
        for (String userid : new String[]{"2009", "1001"}) {
            FriendDetailsActivity a = open(userid);
            String blogid = a.dynamicAdapter.getItem(0).blogid;
            // The expected text is the praise count plus one; b1 has 2, so it becomes 已赞 3.
            String praised = "已赞 " + (a.dynamicAdapter.getItem(0).praises + 1);
            // Resetting lastClickTime keeps DoubleUtils' repeated-click check from dropping this
            // tap.
            DoubleUtils.lastClickTime = 0;
            click(item(a.rvDynamic, 0));
            Intent detail = started(a, DestinationActivity.class);
            assertEquals("动态详情 " + blogid, detail.getStringExtra(DestinationActivity.EXTRA_TITLE) + " " + detail.getStringExtra("blogid"));

            click(item(a.rvDynamic, 0).findViewById(R.id.tv_praise));
            await(() -> praised.equals(((TextView) item(a.rvDynamic, 0).findViewById(R.id.tv_praise)).getText().toString()));
            assertTrue(backend.friend.praises.contains("1001>" + blogid));
        }
        // opened again, the page reads the praise from the server; a praised post sends nothing
        FriendDetailsActivity again = open("2009");
        // On reopening, the server returns b1 as praised with 3.
        assertEquals("已赞 3", ((TextView) item(again.rvDynamic, 0).findViewById(R.id.tv_praise)).getText().toString());
        click(item(again.rvDynamic, 1).findViewById(R.id.tv_praise));
        // b2 was already praised in PROFILE, so tapping it sends no request carrying its blogid.
        assertTrue(backend.requests.stream().noneMatch(r -> "b2".equals(r.param("blogid"))));
    }
}
