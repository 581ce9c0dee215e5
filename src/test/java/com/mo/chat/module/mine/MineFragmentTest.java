/*
 * Drives the Mine tab of MainActivity under Robolectric against the in-memory backend, checking
 * the header it renders from the logged-in user, the do-not-disturb switch's round trips through
 * setting/get.php and setting/set.php, and the screens its buttons and menu rows start. Each test
 * calls open first; the fields controller, activity and tab are set only from then on. opened and
 * answerPermission idle the main looper before a click and then take the next started intent,
 * which describe turns into a short string to compare. Routes swapped into backend.routes are put
 * back in finally blocks, so later tests get the normal handlers again.
 */
package com.mo.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.mo.chat.R;
import com.mo.chat.module.main.MainActivity;
import com.netease.nim.config.preference.UserPreferences;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.pingan.baselibs.utils.PropertiesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

import backend.Backend;
import common.client.app.WebActivity;
import common.core.data.model.entity.MineMenuItem;
import core.chat.app.store.SettingsStore;
import core.model.lib.data.entity.UserEntity;
import testing.AppTest;

public class MineFragmentTest extends AppTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    MineFragment_man tab;

    /** Logs the user in and opens the launcher on the Mine tab, with its settings loaded. */
    UserEntity open(String userid) throws Exception {
        // login seeds the backend user with the nickname "用户" + userid and returns the entity
        // CurrentUser logged in with.
        UserEntity user = login(userid);
        // These values are set on the returned entity after login;
        // showsTheUserAndMarksADefaultAvatar expects tvId and tv_gold to show them.
        user.username = "m" + userid;
        user.avatar = "http://img.service.example/" + userid + ".png";
        user.gold = 88;
        // setup() runs create, start and resume, so the tab is resumed and has begun loading its
        // settings when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The Mine tab is taken as the first fragment in the manager; the cast fails if the
        // activity starts on another tab.
        tab = (MineFragment_man) activity.getSupportFragmentManager().getFragments().get(0);
        // The settings load is asynchronous; waiting until SettingsStore holds the backend's
        // dnd_mode means every test starts after that load has finished.
        await(() -> mode() == dnd(userid));
        return user;
    }

    static int mode() {
        return SettingsStore.getInstance().getMode();
    }

    /**
     * This is the value the backend stores, while mode() is the value the app holds; tests compare
     * the two.
     */
    static int dnd(String userid) {
        return backend.mine.settings(userid).get("dnd_mode").getAsInt();
    }

    /** Taps the view; describes the screen it opened: class, title, url and user. */
    String opened(View view) {
        // Idling first runs anything still posted, such as the debounce that re-enables clicks, so
        // each of several opened calls in a row registers its click.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // getNextStartedActivity consumes the intent, so each call sees only what this click
        // started; it is null when the click started nothing.
        return describe(shadowOf(activity).getNextStartedActivity());
    }

    static String describe(Intent intent) {
        if (intent == null) {
            return null;
        }
        String name = intent.getComponent().getClassName();
        // The text starts with the simple class name: "a.b.WebActivity" gives "WebActivity", and a
        // name without a dot is kept whole (lastIndexOf gives -1, plus 1 is 0).
        StringBuilder text = new StringBuilder(name.substring(name.lastIndexOf('.') + 1));
        // Extras are appended in this fixed order and absent ones are skipped, e.g. the VIP page
        // has no title, so it yields "WebActivity" followed only by its url.
        for (String key : new String[]{"title", "url", "friendid"}) {
            if (intent.getStringExtra(key) != null) {
                text.append(' ').append(intent.getStringExtra(key));
            }
        }
        return text.toString();
    }

    @Test
    public void showsTheUserAndMarksADefaultAvatar() throws Exception {
        File avatar = new File(RuntimeEnvironment.getApplication().getCacheDir(), "iconurl/default.png");
        avatar.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", avatar);
        UserEntity user = open("3001");
        user.avatar = "file://" + avatar.getPath();
        // The avatar changed after open, so pause and resume make the tab bind the header again
        // from the user.
        controller.pause().resume();
        await(() -> {
            // Picasso delivers in batches after a delay on the looper clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return tab.ivHead.getDrawable() != null && tab.bg_head.getDrawable() != null;
        });
        // The name comes from the nickname seeded by login, not from username, which appears in
        // tvId instead.
        assertEquals("用户3001", tab.tvName.getText().toString());
        assertEquals("ID：m3001", tab.tvId.getText().toString());
        // The user has no signature yet, so a placeholder text is expected, and the red mark on
        // edit data is expected to be visible.
        assertEquals("写一段签名，让TA更懂我", tab.tv_signature.getText().toString());
        assertEquals("88", tab.tv_gold.getText().toString());
        assertEquals(View.VISIBLE, tab.edit_data_red.getVisibility());
        assertEquals(View.VISIBLE, tab.btn_share.getVisibility());

        // Both the avatar and the signature change before the next resume, and the red mark is
        // then expected to be gone.
        user.avatar = "http://img.service.example/3001.png";
        user.signature = "你好";
        controller.pause().resume();
        assertEquals("你好", tab.tv_signature.getText().toString());
        assertEquals(View.GONE, tab.edit_data_red.getVisibility());
    }

    @Test
    public void limitedHidesTheShareEntry() throws Exception {
        // commit writes synchronously, so the flag is stored before open builds the tab that reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences(PropertiesUtil.PREFS, 0).edit()
                .putBoolean(PropertiesUtil.SpKey.LIMITED, true).commit();
        open("3002");
        assertEquals(View.GONE, tab.btn_share.getVisibility());
    }

    @Test
    public void settingsLoadOnResumeAndOnHideShowAndSurviveAFailedLoad() throws Exception {
        // addProperty replaces any earlier dnd_mode; 2 is expected to check the switch and 1 to
        // clear it.
        backend.mine.settings("3003").addProperty("dnd_mode", 2);
        open("3003");
        assertTrue(tab.dnd_mode.isChecked());

        backend.mine.settings("3003").addProperty("dnd_mode", 1);
        // The test expects hiding the tab to reload the settings as well, so mode follows the
        // backend to 1.
        activity.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        await(() -> mode() == 1);
        assertFalse(tab.dnd_mode.isChecked());

        backend.mine.settings("3003").addProperty("dnd_mode", 2);
        // Error logs are counted beforehand, so await waits for a new error rather than one left
        // over from before.
        int errors = ShadowLog.getLogsForTag("ErrorLog").size();
        // put returns the route it replaces; that route is restored in finally, even when await
        // times out.
        Backend.Route get = backend.routes.put("setting/get.php", r -> {
            throw new Backend.Failure(500, "忙");
        });
        try {
            activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
            await(() -> ShadowLog.getLogsForTag("ErrorLog").size() > errors);
        } finally {
            backend.routes.put("setting/get.php", get);
        }
        // After the failed load, the switch, tab.settings and SettingsStore all keep 1, although
        // the backend now holds 2.
        assertFalse(tab.dnd_mode.isChecked());
        assertEquals(1, tab.settings.getDndMode());
        assertEquals(1, mode());
    }

    @Test
    public void dndTapChangesOnlyAfterTheServerAccepts() throws Exception {
        open("3004");
        // The flag is reset to null so the later assertFalse proves the tap set it: unboxing a
        // null Boolean would throw.
        NIMClient.notificationOn = null;
        tab.dnd_mode.performClick();
        // The switch is not flipped on the tap itself; it changes only once set.php has answered.
        assertFalse(tab.dnd_mode.isChecked());
        await(() -> mode() == 2);
        assertTrue(tab.dnd_mode.isChecked());
        assertEquals(2, dnd("3004"));
        // A successful set also stores notify_mode 2, turns NIM notifications off and clears the
        // notification toggle in UserPreferences.
        assertEquals(2, backend.mine.settings("3004").get("notify_mode").getAsInt());
        assertFalse(NIMClient.notificationOn);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(UserPreferences.PREFS, 0)
                .getBoolean(UserPreferences.KEY_NOTIFICATION_TOGGLE, true));

        Backend.Route set = backend.routes.put("setting/set.php", r -> {
            throw new Backend.Failure(500, "忙");
        });
        try {
            // Runs the posted work that re-enables clicks after the first, debounced tap, so this
            // second tap counts.
            shadowOf(Looper.getMainLooper()).idle();
            tab.dnd_mode.performClick();
            // The failed set shows a toast and leaves everything as before: the switch stays
            // checked, mode stays 2 and notifications stay off.
            await(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            backend.routes.put("setting/set.php", set);
        }
        assertTrue(tab.dnd_mode.isChecked());
        assertEquals(2, mode());
        assertFalse(NIMClient.notificationOn);
    }

    @Test
    public void headerButtonsOpenTheirDestinations() throws Exception {
        open("3005");
        // With CAMERA granted, the beauty button opens BeautySetActivity directly instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // startedSessions collects the session ids that were opened; it is cleared so only this
        // test's taps count.
        NimUIKit.startedSessions.clear();
        View v = tab.getView();
        assertEquals("DestinationActivity 编辑资料", opened(v.findViewById(R.id.edit_data)));
        assertEquals("ChargeCoinActivity", opened(v.findViewById(R.id.btn_charge)));
        assertEquals("DestinationActivity 设置", opened(v.findViewById(R.id.btn_settings)));
        // The VIP url carries Build.MANUFACTURER as brand and no title extra.
        assertEquals("WebActivity https://pay.app.example/vipshop.php?brand=" + Build.MANUFACTURER,
                opened(v.findViewById(R.id.btn_bug_vip)));
        assertEquals("WebActivity 分享 https://pay.app.example/share.php", opened(v.findViewById(R.id.btn_share)));
        assertEquals("WebActivity 任务中心 https://nearby.app.example/user_task.php", opened(v.findViewById(R.id.ll_task_center)));
        assertEquals("WebActivity 访客 https://user.app.example/followlist/viewlist.php", opened(v.findViewById(R.id.btn_looked_me)));
        assertEquals("WebActivity 隐私设置 https://setting.app.example/setprivacy.php", opened(v.findViewById(R.id.btn_private_settings)));
        assertEquals("WebActivity 我的守护 https://user.app.example/myguardian.php", opened(v.findViewById(R.id.btn_guard_me)));
        // The homepage button opens the user's own details, so friendid is the logged-in id.
        assertEquals("FriendDetailsActivity 3005", opened(v.findViewById(R.id.tv_homepage)));
        assertEquals("BeautySetActivity", opened(v.findViewById(R.id.btn_mine_beauty)));
        // Neither button starts an activity; between them exactly one session, with "40000", is
        // opened, as the list check below shows.
        assertNull(opened(v.findViewById(R.id.btn_looked)));
        assertNull(opened(v.findViewById(R.id.relation_customer)));
        assertEquals(Collections.singletonList("40000"), NimUIKit.startedSessions);

        // the VIP page is opened without a title: the bar shows the page's own
        shadowOf(Looper.getMainLooper()).idle();
        v.findViewById(R.id.btn_bug_vip).performClick();
        // The activity is built from the captured intent, and onReceivedTitle is called by hand
        // since no page actually loads.
        WebActivity vip = Robolectric.buildActivity(WebActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        vip.webView.getWebChromeClient().onReceivedTitle(vip.webView, "会员中心");
        assertEquals("会员中心", vip.getTitleBar().titleView.getText().toString());
    }

    @Test
    public void menuTitlesOpenTheirDestinations() throws Exception {
        open("3006");
        NimUIKit.startedSessions.clear();
        // Rows are found by adapter position; row 3 starts no activity and opens the session
        // checked below, and row 1 is the beauty entry tested further down.
        assertEquals("DestinationActivity 收费设置", opened(item(0)));
        assertEquals("DestinationActivity 设置", opened(item(2)));
        assertNull(opened(item(3)));
        assertEquals(Collections.singletonList("40000"), NimUIKit.startedSessions);

        // beauty settings: the camera is asked for first; a refusal shows why it is needed
        answerPermission(item(1), PackageManager.PERMISSION_DENIED);
        assertEquals(activity.getString(R.string.live_video_target), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        answerPermission(item(1), PackageManager.PERMISSION_GRANTED);
        assertEquals("BeautySetActivity", describe(shadowOf(activity).getNextStartedActivity()));
        assertEquals("美颜设置", Robolectric.setupActivity(BeautySetActivity.class).getTitle().toString());

        BaseQuickAdapter adapter = (BaseQuickAdapter) tab.rv_bottom_list.getAdapter();
        // A row with a title the tab does not know is appended at position 4, and onItemClick is
        // called directly because no view holder is bound for it; it must start nothing.
        adapter.getData().add(new MineMenuItem("未知"));
        tab.onItemClick(adapter, null, 4);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    View item(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // works only for rows already on screen.
        return tab.rv_bottom_list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view, then answers the permission request it makes as the system does. */
    void answerPermission(View view, int result) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // The permission request shows up as a started activity with ACTION_REQUEST_PERMISSIONS;
        // feeding the result back with the names and results extras is how the system answers it.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        // Idling runs the permission callback, which then toasts or starts BeautySetActivity.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
