/*
 * Binds ChargeCoinActivity's four view fields to views looked up by id, and clears them again in
 * unbind.
 */
package com.dalretec.common.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalretec.common.R;

public class ChargeCoinActivity_ViewBinding implements Unbinder {
  public ChargeCoinActivity target;

  @UiThread
  public ChargeCoinActivity_ViewBinding(ChargeCoinActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeCoinActivity_ViewBinding(ChargeCoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // field name is used in that error.
    target.rcyclvProduct = Utils.findRequiredViewAsType(source, R.id.rcyclv_product, "field 'rcyclvProduct'", RecyclerView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.tv_broadcast = Utils.findRequiredViewAsType(source, R.id.tv_broadcast, "field 'tv_broadcast'", TextView.class);
    target.tvRestMoney = Utils.findRequiredViewAsType(source, R.id.tv_rest_money, "field 'tvRestMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeCoinActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyclvProduct = null;
    target.btn_pay = null;
    target.tv_broadcast = null;
    target.tvRestMoney = null;
  }
}
