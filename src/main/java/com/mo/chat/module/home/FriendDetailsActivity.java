/*
 * Shows one user's profile page. The id comes from the launching intent, and any cached FriendUser
 * row paints the header image and video price right away. loadGifts then chains the server profile
 * request into the received-gifts request: the profile is bound by bindFriend, which fills the
 * signature, photos, medals, labels, reviews, dynamics and guard bar, and the gifts are shown by
 * showGifts. friendInfo stays null until that profile step runs, so most actions return early
 * before then. Follow, blacklist and praise results are written back to the local objects so later
 * taps read the new state. onDestroy deletes the cached row for this id and removes the listeners
 * added in initView.
 */
package com.mo.chat.module.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ksyun.media.player.IMediaPlayer;
import com.luck.picture.lib.tools.DoubleUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mo.chat.R;
import com.mo.chat.dialog.CallVideoDialog;
import com.mo.chat.dialog.GreetSbDialog;
import com.mo.chat.dialog.gift.GiftShopDialog;
import com.mo.chat.module.mine.ManagePhotoActivity;
import com.mo.chat.module.mine.PhotoViewActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.mochat.GiftShopListener;
import com.netease.nim.uikit.mochat.GlobalAnimView;
import com.netease.nim.uikit.mochat.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.mochat.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.mochat.guard.GuardUtils;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.ViewPagerAdapter;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.widget.ActionSheetDialog;
import com.pingan.baselibs.widget.MarqueeView;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.MyGift;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import core.base.lib.util.DensityUtil;
import core.base.lib.util.EventHelper;
import core.base.lib.util.ImageUtil;
import core.base.lib.util.JsonUtil;
import core.base.lib.util.StatusBarUtil;
import core.base.lib.util.ToastUtil;
import core.base.lib.util.image.ImageLoader;
import common.client.app.Router;
import core.chat.app.adapter.ReviewAdapter;
import core.chat.app.call.CallHelper;
import core.chat.app.presenter.DynamicPresenter;
import core.chat.app.store.SettingsStore;
import core.chat.app.ui.dynamic.DynamicAdapter;
import core.chat.app.ui.friend.GiftAdapter;
import core.chat.app.ui.friend.LabelAdapter;
import core.chat.app.ui.friend.profile.MedalAdapter;
import core.chat.app.ui.friend.profile.PhotoAdapter;
import core.chat.app.view.TipListener;
import core.model.lib.api.CurrentUser;
import core.model.lib.api.GiftApi;
import core.model.lib.api.UserApi;
import core.model.lib.config.AppConfig;
import core.model.lib.data.db.DbManager;
import core.model.lib.data.entity.FriendUser;
import core.model.lib.data.entity.GreetInfo;
import core.model.lib.data.entity.Medal;
import core.model.lib.data.entity.MedalList;
import core.model.lib.data.entity.PhotoAlbum;
import core.model.lib.data.entity.PhotoItem;
import core.model.lib.data.entity.ProfileLabel;
import core.model.lib.data.entity.ReportReason;
import core.model.lib.data.entity.UserEntity;
import core.model.lib.data.entity.dynamic.DynamicEntry;
import app.net2.ApiSingleObserver;
import app.net2.EmptyData;
import app.dialog.LoadingDialog;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class FriendDetailsActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
        SettingsStore.Listener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnInfoListener, EventHelper.Listener,
        Animator.AnimatorListener, ObservableScrollView.OnScrollChangedListener, TipListener {
    /**
     * Intent extra key for the id of the profile to show. init finishes the screen when the extra
     * is missing or empty.
     */
    public static final String EXTRA_FRIEND_ID = "friendid";
    /**
     * Pulsing scale animation on img_gift. init and onResume start it, onPause pauses it and
     * onDestroy cancels it.
     */
    public ObjectAnimator giftAnimator;
    @BindView(R.id.iv_guard_icon)
    public ImageView ivGuardIcon;
    public FriendGiftView giftView;
    /**
     * Gender texts used for the gender label in showLabels: male for gender 1, this one for any
     * other value.
     */
    @BindString(R.string.gender_female)
    public String female;
    @BindView(R.id.re_friend)
    public RelativeLayout re_friend;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.marquee)
    public MarqueeView marquee;
    @BindView(R.id.iv_guard)
    public RoundedImageView ivGuard;
    @BindView(R.id.btn_follow)
    public Button mBtnFollow;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.guard_bar)
    public View guardBar;
    @BindView(R.id.btn_chat)
    public Button btnChat;
    @BindView(R.id.btn_greet)
    public Button btn_greet;
    @BindView(R.id.btn_video)
    public Button btnVideo;
    @BindView(R.id.tv_friend_title)
    public TextView tv_friend_title;
    @BindView(R.id.tv_video_price)
    public TextView tvVideoPrice;
    @BindView(R.id.tv_audio_price)
    public TextView tvAudioPrice;
    @BindView(R.id.tv_signature)
    public TextView tvSignature;
    @BindView(R.id.ll_medal)
    public LinearLayout ll_medal;
    @BindView(R.id.photo_title)
    public TextView photo_title;
    @BindView(R.id.dynamic_title)
    public TextView dynamic_title;
    @BindView(R.id.rv_label)
    public RecyclerView rv_label;
    @BindView(R.id.rv_dynamic)
    public RecyclerView rvDynamic;
    @BindView(R.id.rv_medals)
    public RecyclerView rvMedals;
    @BindView(R.id.rv_vip_info)
    public RecyclerView rv_vip_info;
    @BindView(R.id.rv_photo)
    public RecyclerView rv_photo;
    @BindView(R.id.v_glob_anim)
    public GlobalAnimView globalAnimView;
    @BindView(R.id.medal_title)
    public TextView medalTitle;
    @BindView(R.id.medal_subtitle)
    public TextView medalSubtitle;
    @BindView(R.id.signature_bar)
    public LinearLayout signature_bar;
    @BindString(R.string.gender_male)
    public String male;
    @BindView(R.id.flag_layout)
    public LinearLayout flagLayout;
    @BindView(R.id.gift_title)
    public TextView gift_title;
    @BindView(R.id.gift_subtitle)
    public TextView gift_subtitle;
    @BindView(R.id.img_gift)
    public ImageView img_gift;
    @BindView(R.id.ll_gift)
    public LinearLayout ll_gift;
    @BindView(R.id.pull_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.rl_review)
    public RecyclerView rl_review;
    @BindView(R.id.iv_greet_gift)
    public ImageView iv_greet_gift;
    @BindView(R.id.ll_blog_send)
    public View ll_blog_send;
    @BindView(R.id.include_head)
    public View include_head;
    @BindView(R.id.friend_bottom)
    public View friend_bottom;
    @BindView(R.id.friend_center)
    public View friend_center;
    /**
     * Pixel height of the header image, measured after the first layout pass. onScrollChanged
     * compares the scroll offset against it.
     */
    public int headHeight;
    public ReviewAdapter reviewAdapter;
    public ViewPagerAdapter pagerAdapter;
    public TextView emptyText;
    /**
     * Read from EXTRA_FRIEND_ID in init and compared with the logged-in user's id to set isMe. The
     * requests in this screen use it as their key.
     */
    public String friendId = null;//聊天对象的userid
    /**
     * Copied from friendInfo in bindFriend. The medal links read it, so it is null until the
     * profile has loaded.
     */
    public String friendUserId;
    /**
     * Set from the profile response on every load; it may be set to null. The follow, chat, video,
     * gift, report and blacklist actions all read from it.
     */
    public UserEntity friendInfo;//陪聊详情
    public UserEntity loginUser; //用户自己详情
    public GiftAdapter giftAdapter;
    /**
     * Preferences key read in initView to fill themeColor, which falls back to 0 when nothing is
     * stored.
     */
    public String themeKey = "morning_rose";
    public int themeColor;
    /**
     * True only when a user is logged in and friendId is that user's own id. It switches the right
     * toolbar button to edit, hides the bottom action bar, shows the blog-send entry, picks the
     * "my" section titles and loads the profile through loadMyInfo.
     */
    public boolean isMe;
    public LoadingDialog loadingDialog;
    public DynamicAdapter dynamicAdapter;
    public DynamicPresenter dynamicPresenter;
    /**
     * Set when no cached row for friendId exists. bindFriend reads it only in the branch where
     * friendUser is null.
     */
    public boolean localOnly = false;
    /**
     * Detached copy of the cached row for this id, or null when none was stored. Greeting needs
     * it, and onDestroy deletes the stored rows that share its id.
     */
    public FriendUser friendUser;
    /**
     * Last gift of a running combo, handed back when the gift dialog closes. It is passed to the
     * next dialog so the combo can go on, and is sent as a combo-end message and cleared when the
     * countdown finishes.
     */
    public GiftChatMsg comboGiftMsg;

    @BindView(R.id.scrollView)
    public ObservableScrollView scrollView;
    @BindView(R.id.bottom_bar)
    public View mBottomBar;
    @BindView(R.id.tv_friend_right)
    public TextView tv_friend_right;
    @BindView(R.id.tv_friend_left)
    public TextView tv_friend_left;

    /**
     * Full gift list, assigned only when more than four gifts arrive. The gift_subtitle link,
     * visible only in that case, opens it.
     */
    public List<MyGift> giftList;

    /**
     * Set from outside through setNeedRefresh. onResume reloads only when it is set on the user's
     * own profile, and loadGifts clears it on every call.
     */
    public boolean needRefresh = false;

    public boolean initialized = false;

    /**
     * Sets up the vertical dynamics list with an empty-state view, a row tap that opens the detail
     * and a praise tap. The presenter is created last; the click handlers read it only when a tap
     * arrives, after this method has returned.
     */
    private void initDynamicList() {

        rvDynamic.setLayoutManager(new LinearLayoutManager(this));
        rvDynamic.setFocusable(false);
        ((SimpleItemAnimator) rvDynamic.getItemAnimator()).setSupportsChangeAnimations(false);
        dynamicAdapter = new DynamicAdapter();
        View friendEmptyView = LayoutInflater.from(this).inflate(R.layout.friend_blog_empty_hint, null);
        // Kept so the hint text inside the empty-state view can be reached later.
        emptyText = friendEmptyView.findViewById(R.id.tv_empty);
        dynamicAdapter.setEmptyView(friendEmptyView);
        rvDynamic.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Quick repeated taps are dropped so one tap opens one detail page.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }

                DynamicModel model = (DynamicModel) adapter.getItem(position);
                if (model == null) {
                    return;
                }
                // The row position is passed along with the blog id, so a later result can refer
                // back to this row.
                dynamicPresenter.openDetail(model.realmGet$blogid(), position);
            }
        });
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicModel model = (DynamicModel) adapter.getItem(position);
                if (model == null || DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_praise:
                        // A post already marked praised (1) sends no request, so it cannot be
                        // praised twice from this list.
                        if (1 == model.realmGet$praised()) {
                            return;
                        }
                        dynamicPresenter.praise(model.realmGet$blogid(), position);
                        break;
                }
            }
        });
        dynamicPresenter = new DynamicPresenter(this);
    }

    @Override
    public void init() {
        // Both axes step 0.8→1.2→0.8→1.2 over 2000 ms. REVERSE with INFINITE repeats plays this
        // back and forth without end, and the linear interpolator keeps the rate even, so the icon
        // keeps pulsing between 0.8× and 1.2×.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.2f, 0.8f, 1.2f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1.2f, 0.8f, 1.2f);
        giftAnimator = ObjectAnimator.ofPropertyValuesHolder(img_gift, scaleX, scaleY).setDuration(2000);
        giftAnimator.setRepeatMode(ValueAnimator.REVERSE);
        giftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        giftAnimator.setInterpolator(new LinearInterpolator());
        giftAnimator.start();
        // The animator starts before the id check, so it exists even when the screen finishes
        // early. That keeps the calls in onPause and onDestroy from meeting a null.
        Intent intent = getIntent();
        if (intent != null) {
            friendId = intent.getStringExtra(EXTRA_FRIEND_ID);
        }

        // Without an id nothing can be loaded, so the screen shows a parameter error and closes.
        // The return keeps the rest of init from running with a null id.
        if (TextUtils.isEmpty(friendId)) {
            ToastUtil.showRes(R.string.param_error);
            finish();
            return;
        }

        loginUser = CurrentUser.getLoginUser();
        // With no logged-in user this is false, and the page acts as someone else's profile.
        isMe = loginUser != null && friendId.equals(loginUser.realmGet$userid());
        if (isMe) {
            tv_friend_right.setText(R.string.edit);
        } else {
            tv_friend_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_more_option, 0);
        }
        mBottomBar.setVisibility(isMe ? View.GONE : View.VISIBLE);
        ll_blog_send.setVisibility(isMe ? View.VISIBLE : View.GONE);
        //local cached data
        RealmResults<FriendUser> realmResults = DbManager.getRealm().where(FriendUser.class)
                .equalTo("userid", friendId).findAll();
        // Only the first row matching the id is used for the cached view.
        if (!realmResults.isEmpty()) {
            friendUser = realmResults.first();
        }
        if (friendUser != null) {
            // copyFromRealm gives an unmanaged copy, so its fields stay readable outside Realm
            // after onDestroy deletes the stored rows.
            friendUser = DbManager.getRealm().copyFromRealm(friendUser);
            bindUserBasic(friendUser);
        } else {
            localOnly = true;
        }
        // Created before loadGifts, which shows this dialog at once.
        loadingDialog = new LoadingDialog(this);

        loadGifts();
        initDynamicList();
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {

        themeColor = PropertiesUtil.getInstance().getInt(themeKey, 0);
        isStatusBarTextBlack = false;
        SettingsStore.getInstance().addListener(this);
        EventHelper.getInstance().add(this);
        AppConfig.init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setStatusBarColor(this, 0);
        }
        tv_friend_left.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_back_white, 0, 0, 0);
        re_friend.setBackgroundColor(getResources().getColor(R.color.transparent));
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        giftAdapter = new GiftAdapter();
        recyclerView.setAdapter(giftAdapter);
        recyclerView.setFocusable(false);
        // Makes the header image as tall as the screen is wide.
        ivHead.getLayoutParams().height = DensityUtil.screenWidth;

        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        setSupportActionBar(toolbar);

        // The header height is only known after layout. The listener removes itself, so it runs
        // once, and the scroll listener is attached only then, so onScrollChanged never compares
        // against an unmeasured 0.
        re_friend.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        re_friend.getViewTreeObserver().removeOnGlobalLayoutListener(
                                this);
                        headHeight = ivHead.getHeight();
                        scrollView.setOnObservableScrollViewListener(FriendDetailsActivity.this);
                    }
                });
        // When the stored LIMITED flag is set, the video call button and its price are hidden.
        boolean isLimited = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.LIMITED, false);
        btnVideo.setVisibility(isLimited ? View.GONE : View.VISIBLE);
        tvVideoPrice.setVisibility(isLimited ? View.GONE : View.VISIBLE);

        marquee.setVisibility(View.GONE);
        pagerAdapter = new ViewPagerAdapter();
        giftView = new FriendGiftView(this);
        reviewAdapter = new ReviewAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false);
        rl_review.setLayoutManager(linearLayoutManager);
        rl_review.setAdapter(reviewAdapter);
    }

    /**
     * Clears needRefresh, then requests the profile (loadMyInfo for the own page, loadUserInfo
     * otherwise). The profile is bound inside flatMap before the received-gifts request is issued.
     * A failure in either step lands in onError, which shows the message and hides the loading
     * dialog.
     */
    public void loadGifts() {
        needRefresh = false;
        // An empty id returns before the loading dialog appears, so no dialog is left open.
        if (TextUtils.isEmpty(friendId)) {
            return;
        }
        loadingDialog.show();
        (isMe ? CurrentUser.loadMyInfo(friendId) : CurrentUser.loadUserInfo(friendId))
                .flatMap(new Function<UserEntity, SingleSource<List<MyGift>>>() {
                    @Override
                    public SingleSource<List<MyGift>> apply(UserEntity user) throws Exception {
                        bindFriend(user);
                        return GiftApi.getReceivedGifts(friendId);
                    }
                })
                .subscribe(new ApiSingleObserver<List<MyGift>>() {
                    @Override
                    public void onSuccess(List<MyGift> gifts) {
                        showGifts(gifts);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showText(error);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * The media player callbacks only log. onError and onInfo return false, leaving those events
     * unhandled by this screen.
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        Log.e("live buffer", String.format("percent=%s", percent));
    }

    /**
     * One handler for all buttons on the page. Most branches return early while friendInfo is
     * still null, that is, before the profile has loaded.
     */
    @OnClick({R.id.btn_chat, R.id.btn_greet, R.id.btn_video, R.id.btn_follow,
            R.id.btn_gift, R.id.tv_friend_right,
            R.id.gift_subtitle, R.id.tv_friend_left, R.id.ll_blog_send, R.id.guard_bar})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_chat:
                if (friendInfo == null) {
                    return;
                }
                NimUIKit.startP2PSession(this, friendInfo.realmGet$userid());
                break;

            case R.id.btn_greet:
                // Greeting works from the cached row, so it does nothing when no cached row was
                // found in init, even after the profile has loaded.
                if (friendUser == null) {
                    return;
                }
                CurrentUser.loadGreetInfo(friendUser.realmGet$userid()).subscribe(new ApiSingleObserver<GreetInfo>() {
                    @Override
                    public void onSuccess(GreetInfo info) {
                        // No dialog is shown when the greet info or its inner data is missing.
                        if (info == null || info.detail.data == null) {
                            return;
                        }
                        GreetSbDialog.show(FriendDetailsActivity.this, friendUser, info);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showText(error);
                    }
                });
                break;
            case R.id.btn_video:
                if (friendInfo == null) {
                    return;
                }
                // When the current user's gender is 2 and the CALLVIDEO flag is unset,
                // CallVideoDialog is shown instead of calling directly. Otherwise, and when no
                // user profile is kept, the video call starts at once.
                if (loginUser != null && loginUser.realmGet$gender() == 2) {
                    boolean showCallHint = PropertiesUtil.getInstance().getBoolean("CALLVIDEO", false);
                    if (showCallHint) {
                        CallHelper.call(this, friendInfo.realmGet$userid(), AVChatType.VIDEO);
                    } else {
                        CallVideoDialog.show(this, friendInfo.realmGet$userid());
                    }
                } else {
                    CallHelper.call(this, friendInfo.realmGet$userid(), AVChatType.VIDEO);
                }
                break;
            case R.id.btn_follow:
                // toggleFollow checks friendInfo itself.
                toggleFollow();
                break;
            case R.id.btn_gift:
                if (friendInfo == null) {
                    return;
                }
                showGiftDialog();
                break;

            case R.id.tv_friend_left:
                finish();
                break;
            // On the own profile this button edits the profile; otherwise it opens the report and
            // blacklist menu.
            case R.id.tv_friend_right:
                if (isMe) {
                    Router.openEditProfile(this);
                } else {
                    showMoreMenu();
                }
                break;

            case R.id.gift_subtitle:
                // This link is visible only after more than four gifts arrived, which is also the
                // only case where giftList is assigned.
                Router.openGiftList(this, giftList);
                break;
            case R.id.ll_blog_send:
                Router.openBlogPublish(this, 2);
                break;
            case R.id.guard_bar:
                // isAngel 1 opens the guard detail web page for this user; any other value starts
                // the guard condition request instead.
                if (friendInfo.realmGet$guardian().realmGet$isAngel() == 1) {
                    Router.openWebPage(this, "https://user.app.example/guarddetail.php?userid=" + friendInfo.realmGet$userid(), null, true);
                } else {
                    GuardUtils.requestGuardCondition(this, friendInfo.realmGet$userid());
                }
                break;
        }
    }

    /**
     * Clearing the combo message means the next gift dialog starts a new combo instead of
     * continuing the one that just ended.
     */
    @Override
    public void onCountDownFinish() {
        //每一连串连送结束
        NimCustomMsgManager.sendComboEndMsg(comboGiftMsg);
        comboGiftMsg = null;
    }

    @Override
    public void onCountDownTicks(long tick) {
    }

    /**
     * Deletes every cached row stored under this user's id inside one transaction, found through
     * the detached copy's id. It then drops the listeners added in initView so the shared helpers
     * stop calling into this finished screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        giftAnimator.cancel();
        if (friendUser != null) {
            //准备删除一下旧数据
            DbManager.getRealm().executeTransaction(new io.realm.Realm.Transaction() {
                @Override
                public void execute(io.realm.Realm realm) {
                    RealmResults<FriendUser> realmResults = realm.where(FriendUser.class)
                            .equalTo("userid", friendUser.realmGet$userid()).findAll();
                    if (!realmResults.isEmpty()) {
                        for (FriendUser user : realmResults) {
                            user.cascadeDelete();
                        }
                    }
                }
            });
        }
        EventHelper.getInstance().remove(this);
        SettingsStore.getInstance().removeListener(this);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.e("live onError", "video reload Exception");
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        Log.e("live onInfo", String.format("what=%s,extra=%s", what, extra));
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        giftAnimator.pause();
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        Log.e("live onPrepared", "onPrepared");
    }

    @Override
    public void onResume() {
        super.onResume();
        // start restarts the pulse from its first frame after onPause paused it.
        giftAnimator.start();
        // Only the own profile reloads, and only after setNeedRefresh(true); the reload clears the
        // flag again.
        if (needRefresh && isMe) {
            loadGifts();
        }
    }

    /**
     * On success, isfollowed is set to 1 on the local profile and the button switches to the
     * unfollow text with ic_follow, matching the mapping in bindFriend. toggleFollow will then
     * unfollow on the next tap. On failure the state is left unchanged.
     */
    private void followUser() {
        loadingDialog.show();
        CurrentUser.follow(friendInfo.realmGet$userid()).subscribe(new ApiSingleObserver<EmptyData>() {
            @Override
            public void onError(String s) {
                ToastUtil.showText(s);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(EmptyData data) {
                ToastUtil.showRes(R.string.follow_success);
                friendInfo.realmSet$isfollowed(1);
                mBtnFollow.setText(R.string.unfollow);
                mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_follow, 0, 0);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * show gift list
     */
    private void showGifts(List<MyGift> list) {
        if (!isMe) {
            // Gender 1 picks the "his" title and any other value the "her" one; the own profile
            // uses the "my" form.
            gift_title.setText(friendInfo.realmGet$gender() == 1 ? "他的礼物" : "她的礼物");
        } else {
            gift_title.setText("我的礼物");
        }
        // An empty list hides the whole gift section. More than 4 shows the first 4 (one grid row)
        // and keeps the full list for the gift_subtitle link: with 7 gifts the grid shows 4 and
        // openGiftList gets all 7. Up to 4 shows them all, hides the link and leaves giftList
        // untouched. A later reload shows again what an earlier one hid.
        ll_gift.setVisibility(View.VISIBLE);
        gift_subtitle.setVisibility(View.VISIBLE);
        if (list.size() == 0) {
            ll_gift.setVisibility(View.GONE);
        } else if (list.size() > 4) {
            this.giftList = list;
            giftAdapter.setNewData(list.subList(0, 4));
        } else {
            gift_subtitle.setVisibility(View.GONE);
            giftAdapter.setNewData(list);
        }
    }

    /**
     * Mirror of followUser: on success isfollowed becomes 0 and the button shows the follow text
     * with ic_unfollow, so the next tap follows again.
     */
    private void unfollowUser() {
        loadingDialog.show();
        CurrentUser.unfollow(friendInfo.realmGet$userid()).subscribe(new ApiSingleObserver<EmptyData>() {
            @Override
            public void onError(String s) {
                ToastUtil.showText(s);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(EmptyData data) {
                ToastUtil.showRes(R.string.del_follow_success);
                friendInfo.realmSet$isfollowed(0);
                mBtnFollow.setText(R.string.follow);
                mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_unfollow, 0, 0);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Marks a post as praised on the local model only once. A post at praised 0 with 5 praises
     * becomes praised 1 with 6; a repeat call changes nothing but still redraws the row.
     */
    @Override
    public void onItemUpdated(int position) {
        DynamicModel model = dynamicAdapter.getItem(position);
        if (model != null && model.praised != 1) {
            model.praised = 1;
            model.praises++;
        }
        dynamicAdapter.notifyItemChanged(position);
    }

    /**
     * Left empty here; the posts shown on this page come with the profile in showDynamics.
     */
    @Override
    public void onDynamicsLoaded(RealmList<DynamicModel> dynamics) {

    }

    @Override
    public void onMsgReceived(String text) {

    }

    @Override
    public void onTipMsg(int userId) {

    }

    @Override
    public void onTipMsg(String id) {

    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_details;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }


    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * On success the local black state becomes 1, so the next menu offers removal instead of
     * adding. A failure only shows a toast.
     */
    private void addToBlack() {
        UserApi.addBlack(friendInfo.realmGet$userid()).subscribe(new ApiSingleObserver<EmptyData>() {
            @Override
            public void onError(String s) {
                ToastUtil.showText("加入黑名单失败");
            }

            @Override
            public void onSuccess(EmptyData data) {
                ToastUtil.showText("加入黑名单成功");
                friendInfo.setBlackState(1);
            }
        });
    }

    /**
     * Puts three fixed rows in front of the server labels. Inserting at index 0 in reverse gives
     * the order account, gender, age; for example, server labels [A, B] become [account, gender,
     * age, A, B], laid out in a 3-column grid. This writes into the list passed in.
     */
    private void showLabels(List<ProfileLabel> list) {
        ProfileLabel account = new ProfileLabel();
        account.realmSet$name("账号");
        account.realmSet$value(friendInfo.realmGet$username());
        ProfileLabel sex = new ProfileLabel();
        sex.realmSet$name("性别");
        sex.realmSet$value(friendInfo.realmGet$gender() == 1 ? male : female);
        ProfileLabel age = new ProfileLabel();
        age.realmSet$name("年龄");
        // Age is shown as the number followed by the year suffix.
        age.realmSet$value(friendInfo.realmGet$age() + "岁");
        list.add(0, age);
        list.add(0, sex);
        list.add(0, account);
        if (!list.isEmpty()) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            rv_label.setLayoutManager(layoutManager);
            LabelAdapter labelAdapter = new LabelAdapter();
            labelAdapter.setNewData(list);
            rv_label.setAdapter(labelAdapter);
        }

    }

    /**
     * On success the local black state goes back to 0, so the menu offers blacklisting again.
     */
    private void removeFromBlack() {
        UserApi.removeBlack(friendInfo.realmGet$userid()).subscribe(new ApiSingleObserver<EmptyData>() {
            @Override
            public void onError(String s) {
                ToastUtil.showText("移除黑名单失败");
            }

            @Override
            public void onSuccess(EmptyData data) {
                ToastUtil.showText("移除黑名单成功");
                friendInfo.setBlackState(0);
            }
        });
    }

    /**
     * Nothing opens before the profile has loaded. The black state is read once when the sheet is
     * built, so both the second item's label and its action follow that value.
     */
    private void showMoreMenu() {
        if (friendInfo == null) {
            return;
        }
        int blackState = friendInfo.getBlackState();
        boolean blacked = blackState == 1;

        new ActionSheetDialog(this).builder()
                .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int pos) {
                        showReportDialog();
                    }
                })
                .addSheetItem(blacked ? "取消拉黑" : "拉黑", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        toBlackList(blacked);
                    }
                }).show();
    }

    /**
     * Lists every reason from ReportReason.all(). A tap sends the chosen reason's type and closes
     * the dialog.
     */
    private void showReportDialog() {
        final ArrayAdapter<ReportReason> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ReportReason.all());

        new AlertDialog.Builder(this)
                .setTitle(R.string.tip_off)
                .setNegativeButton(android.R.string.cancel, null)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ReportReason item = adapter.getItem(which);
                        if (item != null) {
                            startReport(item.type);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Sends the report for the loaded user with the chosen type and shows a success or failure
     * toast. The loading dialog is hidden either way.
     */
    private void startReport(int type) {

        loadingDialog.show();

        UserApi.report(friendInfo.realmGet$userid(), type).subscribe(new ApiSingleObserver<EmptyData>() {
            @Override
            public void onError(String s) {
                ToastUtil.showRes(R.string.tip_off_failed);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(EmptyData data) {
                ToastUtil.showRes(R.string.tip_off_success);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Removing from the blacklist happens at once; adding goes through a confirmation dialog
     * first.
     */
    private void toBlackList(boolean hasBlack) {
        if (hasBlack) {
            removeFromBlack();
        } else {
            showConfirmDialog();
        }
    }

    /**
     * Only the positive button calls addToBlack; cancelling or tapping outside just closes the
     * dialog.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.black_list_tip)
                .setCancelable(true)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addToBlack();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * isfollowed 0 means not followed and leads to follow; any other value leads to unfollow.
     */
    private void toggleFollow() {
        if (friendInfo == null) {
            return;
        }
        if (friendInfo.realmGet$isfollowed() == 0) {
            followUser();
        } else {
            unfollowUser();
        }


    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * t is the vertical scroll offset. With headHeight 1080: t 0 or 500 makes the toolbar
     * transparent, t 1200 gives it the primary color, and t exactly 1080 leaves the color as it
     * was.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (t <= 0) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (t > headHeight) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        } else if (t < headHeight) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * Returns without changes when the profile carries no dynamics data. Otherwise it sets the
     * section title and copies the owner's id, avatar and nickname onto every post before handing
     * them to the adapter. An empty list leaves the adapter's data as it was.
     */
    public void showDynamics(UserEntity user, boolean isMine) {
        if (user == null || user.getDynamicInfo() == null || user.getDynamicInfo().getDynamics() == null) {
            return;
        }
        if (!isMine) {
            dynamic_title.setText(friendInfo.realmGet$gender() == 1 ? "他的动态" : "她的动态");
        } else {
            dynamic_title.setText("我的动态");
        }
        List<DynamicModel> dynamicModels = user.getDynamicInfo().getDynamics();
        if (!dynamicModels.isEmpty()) {
            for (int i = 0; i < dynamicModels.size(); i++) {
                dynamicModels.get(i).realmSet$userid(user.realmGet$userid());
                dynamicModels.get(i).realmSet$avatar(user.realmGet$avatar());
                dynamicModels.get(i).realmSet$nickname(user.realmGet$nickname());
            }
            rvDynamic.setVisibility(View.VISIBLE);
            dynamicAdapter.setNewData(dynamicModels);
        }
    }

    @Override
    public void onRefreshDone() {

    }

    /**
     * Called after a greeting was sent: it closes the greet dialog and marks the button as sent.
     */
    @Override
    public void onGreetSent(int type) {
        GreetSbDialog.dismiss();
        markGreetSent();

    }

    /**
     * Stores the profile even when it is null, and in that case returns before touching any view.
     * It then fills every profile section. The follow mapping: isfollowed 0 shows the follow text
     * with ic_unfollow, and any other value shows the unfollow text with ic_follow.
     */
    private void bindFriend(UserEntity userEntity) {
        friendInfo = userEntity;
        if (friendInfo == null) {
            return;
        }
        signature_bar.setVisibility(TextUtils.isEmpty(userEntity.getSignature()) ? View.GONE : View.VISIBLE);
        tvSignature.setText(friendInfo.getSignature());
        showPhotos(friendInfo.getPhotoAlbum());
        showMedals(friendInfo.getMedalList());
        friendUserId = friendInfo.realmGet$userid();
        mBtnFollow.setText(friendInfo.realmGet$isfollowed() == 0
                ? R.string.follow : R.string.unfollow);
        mBtnFollow.setCompoundDrawablesWithIntrinsicBounds(0, friendInfo.realmGet$isfollowed() == 0
                ? R.mipmap.ic_unfollow : R.mipmap.ic_follow, 0, 0);

        // When a cached row existed, bindUserBasic already painted the header image in init, so
        // the image is loaded here only when there was none.
        if (friendUser == null) {
            if (isMe || localOnly) {
                ImageLoader.loadCover(userEntity.getAvatar(), ivHead);
            } else {
                ImageLoader.loadCover(friendInfo.realmGet$avatar(), ivHead);
            }

            tvVideoPrice.setText(userEntity.realmGet$videoRateText());
        }
        // Reviews are replaced only when the profile carries some; an empty list keeps what the
        // adapter showed before.
        if (userEntity.getReviews().size() > 0) {
            reviewAdapter.setGender(userEntity.realmGet$gender());
            reviewAdapter.setNewData(userEntity.getReviews());
        }

        showLabels(friendInfo.getLabels());
        friend_bottom.setVisibility(View.VISIBLE);
        friend_center.setVisibility(View.VISIBLE);
        include_head.setVisibility(View.VISIBLE);
        showDynamics(userEntity, isMe);
        showMedals(userEntity.getMedalList());
        tvVideoPrice.setText(userEntity.realmGet$videoRateText());
        tvAudioPrice.setText(userEntity.getAudioRateText());
        // The guard bar appears only when a guardian with an isAngel value is present; otherwise
        // it is hidden.
        if (userEntity.realmGet$guardian() != null && userEntity.realmGet$guardian().realmGet$isAngel() != null) {

            ImageLoader.loadImage(userEntity.realmGet$guardian().realmGet$avatar(), ivGuard);
            if (userEntity.realmGet$guardian().realmGet$icon() != null && !TextUtils.isEmpty(userEntity.realmGet$guardian().realmGet$icon().realmGet$url())) {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Icon sizes arrive in dp and are converted to pixels for the current screen, then
                // truncated to int. For example, a width of 40 dp at density 3.0 becomes 120 px.
                int w = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        userEntity.realmGet$guardian().realmGet$icon().getWidth(), dm);
                int h = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        userEntity.realmGet$guardian().realmGet$icon().getHeight(), dm);
                ImageUtil.loadSized(userEntity.realmGet$guardian().realmGet$icon().realmGet$url(), ivGuardIcon, w, h);
            }
            guardBar.setVisibility(View.VISIBLE);
        } else {
            guardBar.setVisibility(View.GONE);
        }


    }

    /**
     * Only changes the button's icon and text to the sent state.
     */
    private void markGreetSent() {
        btn_greet.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_sayhello_yes, 0, 0);
        btn_greet.setText("已发送");
    }

    /**
     * Paints the header image and video price from the cached row so the page shows something
     * before the network answers.
     */
    private void bindUserBasic(FriendUser basic) {
        ImageLoader.loadCover(basic.realmGet$avatar(), ivHead);

        tvVideoPrice.setText(basic.realmGet$videoRateText());
    }

    /**
     * On the own profile an empty PhotoItem is inserted at index 0 as the first tile. Tapping it
     * opens photo management, and other taps open the viewer with the position shifted down by
     * one. For example, 3 photos give 4 tiles, and tapping tile 2 opens the viewer at 1. The list
     * sent to either screen keeps only items with a non-empty src, so the empty tile is left out.
     */
    private void showPhotos(PhotoAlbum photos) {

        if (!isMe) {
            photo_title.setText(friendInfo.realmGet$gender() == 1 ? "他的相册" : "她的相册");
        } else {
            photo_title.setText("我的相册");
        }
        if (photos != null && photos.getPhotos() != null) {
            if (isMe) {
                photos.getPhotos().add(0, new PhotoItem());

            }
            // An empty album hides the title and creates no adapter.
            if (photos.getPhotos().isEmpty()) {
                photo_title.setVisibility(View.GONE);

            } else {
                photo_title.setVisibility(View.VISIBLE);
                LinearLayoutManager infoManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                rv_photo.setLayoutManager(infoManager);
                PhotoAdapter photoAdapter = new PhotoAdapter();
                photoAdapter.setNewData(photos.getPhotos());
                rv_photo.setAdapter(photoAdapter);
                photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<PhotoItem> photoList = new ArrayList<>();
                        for (int i = 0; i < photos.getPhotos().size(); i++) {
                            if (!TextUtils.isEmpty(photos.getPhotos().get(i).realmGet$src())) {
                                photoList.add(photos.getPhotos().get(i));
                            }
                        }
                        if (isMe && position == 0) {
                            Router.openActivity(FriendDetailsActivity.this, ManagePhotoActivity.class, "album_photo",
                                    JsonUtil.toJson(photoList));
                        } else {
                            Intent intent = new Intent(FriendDetailsActivity.this, PhotoViewActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("position", isMe ? position - 1 : position);
                            intent.putExtra("isMe", isMe);
                            intent.putExtra("dataList", JsonUtil.toJson(photoList));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                });
            }
        }

    }

    /**
     * Sets the title and the subtitle link first, then returns when there is no medal list. A
     * non-null list shows the section even when it holds no medals, and medals fill a 4-column
     * grid. Both the link and any medal tap open the same medals web page for friendUserId, titled
     * with the list's title.
     */
    private void showMedals(MedalList medalList) {

        if (!isMe) {
            medalTitle.setText(friendInfo.realmGet$gender() == 1 ? "他的勋章" : "她的勋章");
        } else {
            medalTitle.setText("我的勋章");
        }
        medalSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://user.app.example/medals.php?userid=" + friendUserId;
                Router.openWebPage(FriendDetailsActivity.this, url, medalList.realmGet$title(), true);
            }
        });

        if (medalList == null) {
            return;
        }
        ll_medal.setVisibility(View.VISIBLE);
        List<Medal> medals = medalList.getMedals();
        if (medals == null || medals.isEmpty()) {
            return;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(FriendDetailsActivity.this, 4);
        // Nested scrolling is off so the grid moves with the page's scroll view instead of
        // scrolling by itself.
        rvMedals.setNestedScrollingEnabled(false);
        rvMedals.setLayoutManager(gridLayoutManager);
        MedalAdapter medalAdapter = new MedalAdapter();
        medalAdapter.setNewData(medals);
        rvMedals.setAdapter(medalAdapter);
        rvMedals.setFocusable(false);
        medalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = "https://user.app.example/medals.php?userid=" + friendUserId;
                Router.openWebPage(FriendDetailsActivity.this, url, medalList.realmGet$title(), true);
            }
        });

    }

    /**
     * While the dialog is open this screen is removed from EventHelper, and onGiftDismiss adds it
     * back. The dialog gets the last combo message so a running combo can continue.
     */
    private void showGiftDialog() {
        MsgUserInfo msgUserInfo = MsgUserInfo.from(friendInfo);
        EventHelper.getInstance().remove(this);
        new GiftShopDialog()
                .setScene("user")
                .setTargetUserId(friendInfo.realmGet$userid())
                .setMsgUserInfo(msgUserInfo)
                .setLastComboGift(comboGiftMsg)
                .setGiftShopListener(new GiftShopListener() {
                    @Override
                    public void onSendGiftMsg(GiftChatMsg msg) {
                        // Callbacks that arrive while the dialog's sending flag is set are
                        // skipped.
                        if (GiftShopDialog.sending) {
                            return;
                        }
                        UserEntity loginUser = CurrentUser.getLoginUser();
                        if (msg == null || friendInfo == null || loginUser == null) {
                            return;
                        }
                        // When the logged-in user sent the gift, the recipient name is the
                        // friend's; otherwise it is the logged-in user's. That name fills
                        // toUserInfo only when the message lacks one, so the animation always has
                        // a recipient name.
                        boolean isSender = loginUser.realmGet$userid().equals(msg.info.from);
                        if (msg.info.msgUserInfo == null) {
                            return;
                        }
                        String nickname = isSender ? friendInfo.realmGet$nickname() : loginUser.realmGet$nickname();
                        if (msg.info.toUserInfo == null) {
                            MsgUserInfo fromUser = new MsgUserInfo();
                            fromUser.nickname = nickname;
                            msg.info.toUserInfo = fromUser;
                        }
                        globalAnimView.showGiftAnim(msg);
                    }

                    @Override
                    public void onGiftDismiss(GiftChatMsg lastGiftMsg) {
                        // The returned combo message is kept for the next dialog and for the
                        // combo-end message in onCountDownFinish.
                        comboGiftMsg = lastGiftMsg;
                        EventHelper.getInstance().add(FriendDetailsActivity.this);
                    }

                    @Override
                    public int getSpend() {
                        return 0;
                    }
                })
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void onReportItemSelected(DynamicEntry item, int position) {

    }
}
