/*
 * Connects MineFragment_man to its layout. The constructor looks up each view by id in source and
 * stores the ones the fragment declares as fields. It gives every clickable view a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked. This object also keeps
 * a reference to each clickable view, including those the fragment has no field for, so that
 * unbind can detach their listeners. unbind may be called only once; it clears the fragment's
 * fields and this object's references.
 */
package com.mo.chat.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mo.chat.R;

public class MineFragment_man_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the fragment's fields. unbind sets it to null, which is how a
   * second call is detected.
   */
  public MineFragment_man target;

  /**
   * Each view field here holds a clickable view solely so unbind can remove its listener later.
   */
  public View viewBtnCharge;

  public View viewBtnBuyVip;

  public View viewBtnShare;

  public View viewDndMode;

  public View viewBtnGuardMe;

  public View viewBtnLookedMe;

  public View viewBtnLooked;

  public View viewTaskCenter;

  public View viewBtnSettings;

  public View viewBtnMineBeauty;

  public View viewEditData;

  public View viewBtnPrivateSettings;

  public View viewTvHomepage;

  public View viewRelationCustomer;

  /**
   * Runs on the UI thread, as the annotation marks. A missing id, or a view of the wrong type,
   * makes the find and cast calls throw with a message naming the field or method.
   */
  @UiThread
  public MineFragment_man_ViewBinding(final MineFragment_man target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before its reference is copied into the matching
    // field.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // Views that are both fields and click targets are found once, cast to the field's type, and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onViewClicked'");
    target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", TextView.class);
    viewBtnCharge = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bug_vip, "field 'btnBuyVip' and method 'onViewClicked'");
    target.btnBuyVip = Utils.castView(view, R.id.btn_bug_vip, "field 'btnBuyVip'", TextView.class);
    viewBtnBuyVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", TextView.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_bottom_list = Utils.findRequiredViewAsType(source, R.id.rv_bottom_list, "field 'rv_bottom_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dnd_mode, "field 'dnd_mode' and method 'onViewClicked'");
    // Must be a CheckBox, because the fragment calls setChecked on it when syncing the dnd mode.
    target.dnd_mode = Utils.castView(view, R.id.dnd_mode, "field 'dnd_mode'", CheckBox.class);
    viewDndMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.edit_data_red = Utils.findRequiredViewAsType(source, R.id.edit_data_red, "field 'edit_data_red'", TextView.class);
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", ImageView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    // From here on the views are click targets only. The fragment has no field for them, so only
    // this object holds them.
    view = Utils.findRequiredView(source, R.id.btn_guard_me, "method 'onViewClicked'");
    viewBtnGuardMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_looked_me, "method 'onViewClicked'");
    viewBtnLookedMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_looked, "method 'onViewClicked'");
    viewBtnLooked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_center, "method 'onViewClicked'");
    viewTaskCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settings, "method 'onViewClicked'");
    viewBtnSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine_beauty, "method 'onViewClicked'");
    viewBtnMineBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_data, "method 'onViewClicked'");
    viewEditData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_private_settings, "method 'onViewClicked'");
    viewBtnPrivateSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homepage, "method 'onViewClicked'");
    viewTvHomepage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_customer, "method 'onViewClicked'");
    viewRelationCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment_man target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields become null. Its async callbacks test dnd_mode for null before
    // using it.
    target.ivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.btnCharge = null;
    target.btnBuyVip = null;
    target.btn_share = null;
    target.rv_bottom_list = null;
    target.dnd_mode = null;
    target.tv_signature = null;
    target.edit_data_red = null;
    target.bg_head = null;
    target.tv_gold = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the fragment.
    viewBtnCharge.setOnClickListener(null);
    viewBtnCharge = null;
    viewBtnBuyVip.setOnClickListener(null);
    viewBtnBuyVip = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewDndMode.setOnClickListener(null);
    viewDndMode = null;
    viewBtnGuardMe.setOnClickListener(null);
    viewBtnGuardMe = null;
    viewBtnLookedMe.setOnClickListener(null);
    viewBtnLookedMe = null;
    viewBtnLooked.setOnClickListener(null);
    viewBtnLooked = null;
    viewTaskCenter.setOnClickListener(null);
    viewTaskCenter = null;
    viewBtnSettings.setOnClickListener(null);
    viewBtnSettings = null;
    viewBtnMineBeauty.setOnClickListener(null);
    viewBtnMineBeauty = null;
    viewEditData.setOnClickListener(null);
    viewEditData = null;
    viewBtnPrivateSettings.setOnClickListener(null);
    viewBtnPrivateSettings = null;
    viewTvHomepage.setOnClickListener(null);
    viewTvHomepage = null;
    viewRelationCustomer.setOnClickListener(null);
    viewRelationCustomer = null;
  }
}
