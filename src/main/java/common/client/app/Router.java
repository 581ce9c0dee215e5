/*
 * Static helpers that each build an explicit intent and start it from the given context. Screens
 * without their own activity open DestinationActivity with a title; the gift list gets its gifts
 * as JSON, the homepage a user id and web pages a url, a title and a title-bar flag.
 */
package common.client.app;

import android.content.Context;
import android.content.Intent;

import com.dalretec.common.module.mine.ChargeCoinActivity;
import com.dalretec.modellib.data.model.MyGift;
import com.mo.chat.module.home.FriendDetailsActivity;
import com.mo.chat.module.home.GiftListActivity;

import java.util.List;

import core.base.lib.util.JsonUtil;

/**
 * Opens the app's screens.
 */
public class Router {
    /**
     * Opens the same destination with the same title as openEditProfile.
     */
    public static void openEditData(Context context) {
        openDestination(context, "编辑资料");
    }

    public static void openEditProfile(Context context) {
        openDestination(context, "编辑资料");
    }

    public static void openSettings(Context context) {
        openDestination(context, "设置");
    }

    public static void openChargeSettings(Context context) {
        openDestination(context, "收费设置");
    }

    public static void openLive(Context context) {
        openDestination(context, "直播");
    }

    public static void openBlogPublish(Context context, int type) {
        // Same screen as openDestination, plus an int extra under "type".
        context.startActivity(new Intent(context, DestinationActivity.class)
                .putExtra(DestinationActivity.EXTRA_TITLE, "发布动态").putExtra("type", type));
    }

    public static void openGiftList(Context context, List<MyGift> gifts) {
        // The list travels as a Gson string, so the receiver parses it back; a null list becomes
        // the text "null".
        context.startActivity(new Intent(context, GiftListActivity.class)
                .putExtra(GiftListActivity.EXTRA_GIFTS, JsonUtil.toJson(gifts)));
    }

    public static void openCharge(Context context) {
        context.startActivity(new Intent(context, ChargeCoinActivity.class));
    }

    public static void openHomepage(Context context, String userid) {
        context.startActivity(new Intent(context, FriendDetailsActivity.class)
                .putExtra(FriendDetailsActivity.EXTRA_FRIEND_ID, userid));
    }

    /**
     * A null title leaves the page's own title.
     */
    public static void openWebPage(Context context, String url, String title, boolean showTitleBar) {
        // A null title is still put as an extra, and WebActivity reads a null title the same as a
        // missing one.
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra(WebActivity.EXTRA_URL, url)
                .putExtra(WebActivity.EXTRA_TITLE, title)
                .putExtra(WebActivity.EXTRA_SHOW_TITLE_BAR, showTitleBar));
    }

    /**
     * Starting from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, which none of
     * these methods adds, so callers pass an activity.
     */
    public static void openActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    /**
     * Puts one string extra under a key the caller chooses.
     */
    public static void openActivity(Context context, Class<?> activityClass, String key, String value) {
        context.startActivity(new Intent(context, activityClass).putExtra(key, value));
    }

    public static void openDestination(Context context, String title) {
        context.startActivity(new Intent(context, DestinationActivity.class).putExtra(DestinationActivity.EXTRA_TITLE, title));
    }
}
