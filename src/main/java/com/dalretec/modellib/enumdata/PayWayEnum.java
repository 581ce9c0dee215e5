/*
 * The three pay ways; the label is what ShopApi.order sends as paymode, while name and icon are
 * resource ids resolved when shown.
 */
package com.dalretec.modellib.enumdata;

import com.dalretec.common.R;

import base.app.AppContext;

/**
 * The ways to pay: the label the server knows each by, its name and its icon.
 */
public enum PayWayEnum {
    WxPay("wxpay", R.string.pay_way_wx, R.mipmap.ic_pay_wx),
    AliPay("alipay", R.string.pay_way_ali, R.mipmap.ic_pay_ali),
    HwPay("hwpay", R.string.pay_way_hw, R.mipmap.ic_pay_hw);

    private final String payLabel;
    private final int payName;
    private final int payRes;

    PayWayEnum(String payLabel, int payName, int payRes) {
        this.payLabel = payLabel;
        this.payName = payName;
        this.payRes = payRes;
    }

    public String getPayLabel() {
        return payLabel;
    }

    public String getPayName() {
        // Resolved through AppContext's context on every call, so it needs the application's
        // onCreate to have run.
        return AppContext.getContext().getString(payName);
    }

    public int getPayRes() {
        return payRes;
    }

    /**
     * The way with this label, or null when there is none.
     */
    public static PayWayEnum getPayEnumByLabel(String label) {
        for (PayWayEnum way : values()) {
            // equals is called on the constant's label, so a null label matches nothing and the
            // method returns null.
            if (way.payLabel.equals(label)) {
                return way;
            }
        }
        return null;
    }
}
