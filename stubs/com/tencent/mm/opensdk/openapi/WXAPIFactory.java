// Stand-in for the WeChat open SDK's factory (com.tencent.mm.opensdk). No WeChat pays here: a sent
// pay request is answered, at the next handleIntent, with errCode (-2, not paid) unless a test sets
// another.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    /** The errCode every payment answers; only a test may set another. */
    public static int errCode = -2;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            boolean sent;

            @Override
            public boolean sendReq(PayReq req) {
                sent = true;
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!sent) {
                    return false;
                }
                sent = false;
                BaseResp resp = new BaseResp();
                resp.errCode = errCode;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
