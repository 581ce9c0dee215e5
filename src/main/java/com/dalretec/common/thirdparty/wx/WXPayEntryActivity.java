package com.dalretec.common.thirdparty.wx;

import android.app.Activity;
import android.os.Bundle;

import com.dalretec.common.R;
import com.dalretec.modellib.data.model.Product;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import core.base.lib.util.ToastUtil;

/**
 * Pays the "product" through WeChat, tells the user WeChat's answer and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String APP_ID = "wx0000000000000000";

    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        Product product = (Product) getIntent().getSerializableExtra("product");
        if (product != null) {
            PayReq req = new PayReq();
            req.appId = APP_ID;
            req.extData = product.id;
            api.sendReq(req);
        }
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
