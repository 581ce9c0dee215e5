/*
 * Implements Butter Knife's Unbinder for FriendDetailsActivity. The constructor looks up every
 * needed view in the given root and stores each in the activity's field. It attaches a debouncing
 * click handler that forwards to the activity's onClick, and it reads two strings from resources.
 * unbind() reverses this by nulling every field and removing the handlers, and it may run only
 * once per binding.
 */
package com.mo.chat.module.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mo.chat.R;
import com.netease.nim.uikit.mochat.GlobalAnimView;
import com.pingan.baselibs.widget.MarqueeView;

/**
 * Connects each layout id of activity_friend_details to a field and/or to onClick, and the two
 * gender strings to their fields.
 */
public class FriendDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind() has run, which is how a second unbind is
   * detected.
   */
  public FriendDetailsActivity target;

  /**
   * Each view* field keeps one clickable view only so unbind() can remove its listener, even after
   * the activity's own fields are cleared. They are set in the constructor and nulled in unbind().
   */
  public View viewBtnFollow;

  public View viewGuardBar;

  public View viewBtnChat;

  public View viewBtnGreet;

  public View viewBtnVideo;

  public View viewGiftSubtitle;

  public View viewLlBlogSend;

  public View viewTvFriendRight;

  public View viewTvFriendLeft;

  public View viewBtnGift;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public FriendDetailsActivity_ViewBinding(FriendDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any root holding all these ids. A lookup that finds nothing throws with a
   * message built from the description string, so a layout missing one of these ids fails right
   * here rather than on first use.
   */
  @UiThread
  public FriendDetailsActivity_ViewBinding(final FriendDetailsActivity target, View source) {
    this.target = target;

    // Reused for every view that gets a click handler, so each one is copied into its view* field
    // before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType looks up and casts in one step; a view of another class fails with a
    // message naming the field.
    target.ivGuardIcon = Utils.findRequiredViewAsType(source, R.id.iv_guard_icon, "field 'ivGuardIcon'", ImageView.class);
    target.re_friend = Utils.findRequiredViewAsType(source, R.id.re_friend, "field 're_friend'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
    target.ivGuard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'ivGuard'", RoundedImageView.class);
    // Clickable views are looked up untyped first and then cast for the field, so one reference
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'onClick'");
    target.mBtnFollow = Utils.castView(view, R.id.btn_follow, "field 'mBtnFollow'", Button.class);
    viewBtnFollow = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run a posted reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler forwards to the same onClick, which has to tell the views apart by the
        // view it receives; target is the final constructor parameter captured here.
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.guard_bar, "field 'guardBar' and method 'onClick'");
    // guard_bar is stored as a plain View, so no cast is needed.
    target.guardBar = view;
    viewGuardBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
    viewBtnChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_greet, "field 'btn_greet' and method 'onClick'");
    target.btn_greet = Utils.castView(view, R.id.btn_greet, "field 'btn_greet'", Button.class);
    viewBtnGreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onClick'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", Button.class);
    viewBtnVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views: a lookup and cast with no handler.
    target.tv_friend_title = Utils.findRequiredViewAsType(source, R.id.tv_friend_title, "field 'tv_friend_title'", TextView.class);
    target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
    target.tvAudioPrice = Utils.findRequiredViewAsType(source, R.id.tv_audio_price, "field 'tvAudioPrice'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.ll_medal = Utils.findRequiredViewAsType(source, R.id.ll_medal, "field 'll_medal'", LinearLayout.class);
    target.photo_title = Utils.findRequiredViewAsType(source, R.id.photo_title, "field 'photo_title'", TextView.class);
    target.dynamic_title = Utils.findRequiredViewAsType(source, R.id.dynamic_title, "field 'dynamic_title'", TextView.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
    target.rvMedals = Utils.findRequiredViewAsType(source, R.id.rv_medals, "field 'rvMedals'", RecyclerView.class);
    target.rv_vip_info = Utils.findRequiredViewAsType(source, R.id.rv_vip_info, "field 'rv_vip_info'", RecyclerView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.globalAnimView = Utils.findRequiredViewAsType(source, R.id.v_glob_anim, "field 'globalAnimView'", GlobalAnimView.class);
    target.medalTitle = Utils.findRequiredViewAsType(source, R.id.medal_title, "field 'medalTitle'", TextView.class);
    target.medalSubtitle = Utils.findRequiredViewAsType(source, R.id.medal_subtitle, "field 'medalSubtitle'", TextView.class);
    target.signature_bar = Utils.findRequiredViewAsType(source, R.id.signature_bar, "field 'signature_bar'", LinearLayout.class);
    target.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
    target.gift_title = Utils.findRequiredViewAsType(source, R.id.gift_title, "field 'gift_title'", TextView.class);
    // gift_subtitle is both stored as a TextView and clickable.
    view = Utils.findRequiredView(source, R.id.gift_subtitle, "field 'gift_subtitle' and method 'onClick'");
    target.gift_subtitle = Utils.castView(view, R.id.gift_subtitle, "field 'gift_subtitle'", TextView.class);
    viewGiftSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_gift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'img_gift'", ImageView.class);
    target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rl_review = Utils.findRequiredViewAsType(source, R.id.rl_review, "field 'rl_review'", RecyclerView.class);
    target.iv_greet_gift = Utils.findRequiredViewAsType(source, R.id.iv_greet_gift, "field 'iv_greet_gift'", ImageView.class);
    // ll_blog_send, like guard_bar, is stored untyped and still forwards clicks.
    view = Utils.findRequiredView(source, R.id.ll_blog_send, "field 'll_blog_send' and method 'onClick'");
    target.ll_blog_send = view;
    viewLlBlogSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three and bottom_bar are stored untyped, with no click handler.
    target.include_head = Utils.findRequiredView(source, R.id.include_head, "field 'include_head'");
    target.friend_bottom = Utils.findRequiredView(source, R.id.friend_bottom, "field 'friend_bottom'");
    target.friend_center = Utils.findRequiredView(source, R.id.friend_center, "field 'friend_center'");
    // The layout must hold an ObservableScrollView at this id, or the cast check fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.mBottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
    // tv_friend_right and tv_friend_left are bound like the buttons above: cast to TextView and
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_friend_right, "field 'tv_friend_right' and method 'onClick'");
    target.tv_friend_right = Utils.castView(view, R.id.tv_friend_right, "field 'tv_friend_right'", TextView.class);
    viewTvFriendRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend_left, "field 'tv_friend_left' and method 'onClick'");
    target.tv_friend_left = Utils.castView(view, R.id.tv_friend_left, "field 'tv_friend_left'", TextView.class);
    viewTvFriendLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_gift is wired only to onClick; the activity holds no field for it, so viewBtnGift is the
    // binding's only reference.
    view = Utils.findRequiredView(source, R.id.btn_gift, "method 'onClick'");
    viewBtnGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Strings come from the resources of the source view's context, which is the activity's own
    // when the decor view is used.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Plain strings, not views, so unbind() leaves them as they are.
    target.female = res.getString(R.string.gender_female);
    target.male = res.getString(R.string.gender_male);
  }

  /**
   * Must run once, on the main thread; afterwards every view field of the activity is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FriendDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches every later call.
    this.target = null;

    // Nulls every view field set in the constructor, so the activity no longer holds the old view
    // tree.
    target.ivGuardIcon = null;
    target.re_friend = null;
    target.ivHead = null;
    target.marquee = null;
    target.ivGuard = null;
    target.mBtnFollow = null;
    target.toolbar = null;
    target.guardBar = null;
    target.btnChat = null;
    target.btn_greet = null;
    target.btnVideo = null;
    target.tv_friend_title = null;
    target.tvVideoPrice = null;
    target.tvAudioPrice = null;
    target.tvSignature = null;
    target.ll_medal = null;
    target.photo_title = null;
    target.dynamic_title = null;
    target.rv_label = null;
    target.rvDynamic = null;
    target.rvMedals = null;
    target.rv_vip_info = null;
    target.rv_photo = null;
    target.globalAnimView = null;
    target.medalTitle = null;
    target.medalSubtitle = null;
    target.signature_bar = null;
    target.flagLayout = null;
    target.gift_title = null;
    target.gift_subtitle = null;
    target.img_gift = null;
    target.ll_gift = null;
    target.recyclerView = null;
    target.rl_review = null;
    target.iv_greet_gift = null;
    target.ll_blog_send = null;
    target.include_head = null;
    target.friend_bottom = null;
    target.friend_center = null;
    target.scrollView = null;
    target.mBottomBar = null;
    target.tv_friend_right = null;
    target.tv_friend_left = null;

    // Listeners are removed through the view* references, which are still set after the activity's
    // fields were nulled above. This drops each view's handler and, with it, the handler's
    // captured reference to target.
    viewBtnFollow.setOnClickListener(null);
    viewBtnFollow = null;
    viewGuardBar.setOnClickListener(null);
    viewGuardBar = null;
    viewBtnChat.setOnClickListener(null);
    viewBtnChat = null;
    viewBtnGreet.setOnClickListener(null);
    viewBtnGreet = null;
    viewBtnVideo.setOnClickListener(null);
    viewBtnVideo = null;
    viewGiftSubtitle.setOnClickListener(null);
    viewGiftSubtitle = null;
    viewLlBlogSend.setOnClickListener(null);
    viewLlBlogSend = null;
    viewTvFriendRight.setOnClickListener(null);
    viewTvFriendRight = null;
    viewTvFriendLeft.setOnClickListener(null);
    viewTvFriendLeft = null;
    viewBtnGift.setOnClickListener(null);
    viewBtnGift = null;
  }
}
