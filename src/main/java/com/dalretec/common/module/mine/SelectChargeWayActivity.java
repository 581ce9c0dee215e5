/*
 * Lets the user pick a payment way for the product passed in the intent and then pay for it.
 * initView builds the pay button and loading dialog in code, and init reads the product, fills the
 * price texts and fills the way list, adding the button as the list's footer. Tapping a row moves
 * the single checked position. The pay button opens the WeChat pay screen, or sends a recharge
 * request and hands an Alipay URL from the result to AliPayHelper. A failed request shows a toast
 * and closes the screen.
 */
package com.dalretec.common.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.common.R;
import com.dalretec.common.R2;
import com.dalretec.common.thirdparty.wx.WXPayEntryActivity;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.enumdata.PayWayEnum;

import app.dialog.LoadingDialog;
import app.model.PayResult;
import app.net2.ApiSingleObserver;
import app.pay.AliPayHelper;
import core.base.lib.util.ToastUtil;
import app.wallet.WalletManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 充值金币
 */
public class SelectChargeWayActivity extends BaseActivity {

    public static final String EXTRA_PRODUCT = "product";

    @BindView(R2.id.tv_coin)
    public TextView tvCoin;
    @BindView(R2.id.tv_money)
    public TextView tvMoney;
    @BindView(R2.id.rcyclv_way)
    public RecyclerView rcyclvWay;

    public LoadingDialog loadingDialog;
    public Product product;
    public WayAdapter wayAdapter;
    /**
     * Created in code in initView rather than bound from the layout, then added as the list footer
     * in init.
     */
    public Button payButton;

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_charge_way;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            product = (Product) intent.getSerializableExtra(EXTRA_PRODUCT);
            if (product != null) {
                tvCoin.setText(product.title);
                tvMoney.setText(getString(R.string.format_price_text, product.priceText));
                payButton.setText(getString(R.string.format_confirm_pay, product.priceText));
                List<PayWayEnum> payWayEnums = new ArrayList<>();
                // payModes is a comma-separated list of labels, and labels that getPayEnumByLabel
                // does not recognise are dropped. If every label is unknown, the list is empty.
                if (!TextUtils.isEmpty(product.payModes)) {
                    List<String> labels = Arrays.asList(product.payModes.split(","));
                    for (int i = 0; i < labels.size(); i++) {
                        PayWayEnum payWayEnum = PayWayEnum.getPayEnumByLabel(labels.get(i));
                        if (payWayEnum != null) {
                            payWayEnums.add(payWayEnum);
                        }
                    }
                } else {
                    // With no payModes, WeChat and Alipay are offered, in that order.
                    payWayEnums.add(PayWayEnum.WxPay);
                    payWayEnums.add(PayWayEnum.AliPay);
                }
                wayAdapter = new WayAdapter(payWayEnums);
                rcyclvWay.setAdapter(wayAdapter);
                rcyclvWay.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        wayAdapter.setSelectedPosition(position);
                        // The whole list is refreshed so the previously checked row is unchecked
                        // as well.
                        wayAdapter.notifyDataSetChanged();
                    }
                });
                wayAdapter.addFooterView(payButton);
            }
        }
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.charge_coin);
        loadingDialog = new LoadingDialog(this);
        rcyclvWay.setLayoutManager(new LinearLayoutManager(this));
        rcyclvWay.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        payButton = new Button(this);
        payButton.setBackgroundResource(R.mipmap.bg_pay);
        payButton.setTextColor(Color.WHITE);
        payButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        payButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.pay_btn_height));
        lp.setMargins(getResources().getDimensionPixelSize(R.dimen.pay_btn_left_margin),
                getResources().getDimensionPixelSize(R.dimen.pay_btn_top_margin),
                getResources().getDimensionPixelSize(R.dimen.pay_btn_left_margin), 0);
        payButton.setLayoutParams(lp);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedPosition starts at 0, so the first way is chosen until the user taps
                // another row; the null check covers a position with no item.
                final PayWayEnum selectedWay = wayAdapter.getItem(wayAdapter.getSelectedPosition());
                if (product == null || selectedWay == null) {
                    return;
                }
                if (selectedWay == PayWayEnum.WxPay) {
                    // WeChat pay is handled by its own activity, which receives the product and
                    // sends no request from here.
                    startActivity(new Intent(SelectChargeWayActivity.this, WXPayEntryActivity.class).putExtra(EXTRA_PRODUCT, product));
                } else {
                    loadingDialog.show();
                    // Any way other than HwPay sends Alipay's label.
                    String payLabel = selectedWay == PayWayEnum.HwPay ? PayWayEnum.HwPay.getPayLabel() :
                            PayWayEnum.AliPay.getPayLabel();
                    WalletManager.recharge(product.id, payLabel,
                            1, null, null)
                            .subscribe(new ApiSingleObserver<PayResult>() {
                                @Override
                                public void onSuccess(PayResult payResult) {
                                    loadingDialog.dismiss();
                                    if (payResult == null) {
                                        return;
                                    }
                                    // Only Alipay with a non-empty URL continues here; a HwPay
                                    // success just closes the dialog.
                                    if (selectedWay == PayWayEnum.AliPay && !TextUtils.isEmpty(payResult.url)) {
                                        new AliPayHelper(SelectChargeWayActivity.this).pay(payResult.url);
                                    }
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    loadingDialog.dismiss();
                                    ToastUtil.showRes(R.string.pay_failed);
                                    // On error the activity closes after the toast.
                                    finish();
                                }
                            });
                }
            }
        });
    }

    public static class IntTriple {
        public int status;
        public int code;
        public int extra;

        public static final int VALUE_0 = 0;
        public static final int VALUE_1 = 1;
        public static final int VALUE_2 = 2;

        public IntTriple(int status, int code, int extra) {
            this.status = status;
            this.code = code;
            this.extra = extra;
        }
    }

    /**
     * List adapter for the pay ways; it tracks a single selected row, and each row's checkbox is
     * checked only at that row.
     */
    public static class WayAdapter extends BaseQuickAdapter<PayWayEnum, BaseViewHolder> {
        public int selectedPosition;

        public WayAdapter(List<PayWayEnum> data) {
            super(R.layout.list_item_pay_way, data);
        }


        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void convert(BaseViewHolder helper, PayWayEnum item) {
            helper.setText(R.id.tv_title, item.getPayName())
                    .setImageResource(R.id.iv_ic, item.getPayRes())
                    .setChecked(R.id.cbx_pay, selectedPosition == helper.getAdapterPosition());
        }
    }
}
