/*
 * Started with a Product extra, orders one unit of it under the WeChat label, builds a PayReq from
 * the returned prepay fields and sends it to WeChat, then hands its own intent to the WeChat API
 * and closes unless that intent came from WeChat. Started without a product, it only receives
 * WeChat's answer. When WeChat answers, onResp shows success for errCode 0, not-paid otherwise,
 * and finishes.
 */
package com.dalretec.common.thirdparty.wx;

import android.app.Activity;
import android.os.Bundle;

import com.dalretec.common.R;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.enumdata.PayWayEnum;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.model.PayResult;
import app.net2.ApiSingleObserver;
import app.wallet.WalletManager;
import core.base.lib.util.ToastUtil;

/**
 * Orders the "product" to be paid with WeChat, sends WeChat the order's prepay fields, tells the
 * user WeChat's answer and closes. A refused order shows pay_failed and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * The app id used both to create the API and in every PayReq.
     */
    public static final String APP_ID = "wx0000000000000000";

    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before either branch, since both end in handleAnswer.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        final Product product = (Product) getIntent().getSerializableExtra("product");
        // With no product extra only the incoming answer is read, and no order is placed.
        if (product == null) {
            handleAnswer();
            return;
        }
        // num is 1 and touserid and sign are null, so Retrofit sends neither of those fields.
        WalletManager.recharge(product.id, PayWayEnum.WxPay.getPayLabel(), 1, null, null)
                .subscribe(new ApiSingleObserver<PayResult>() {
                    @Override
                    public void onSuccess(PayResult payResult) {
                        PayReq req = new PayReq();
                        req.appId = APP_ID;
                        req.partnerId = payResult.partnerId;
                        req.prepayId = payResult.prepayId;
                        req.nonceStr = payResult.nonceStr;
                        req.timeStamp = payResult.timeStamp;
                        req.packageValue = payResult.packageValue;
                        req.sign = payResult.sign;
                        // extData tags the request with the product id.
                        req.extData = product.id;
                        api.sendReq(req);
                        handleAnswer();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A refused order shows pay_failed, apart from the pay_unpaid shown for a
                        // payment WeChat did not complete.
                        ToastUtil.showRes(R.string.pay_failed);
                        finish();
                    }
                });
    }

    private void handleAnswer() {
        // handleIntent returns false for an intent WeChat did not send, and the screen then
        // closes; for WeChat's intent it calls onResp, which finishes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        ToastUtil.showRes(resp.errCode == 0 ? R.string.pay_success : R.string.pay_unpaid);
        finish();
    }
}
