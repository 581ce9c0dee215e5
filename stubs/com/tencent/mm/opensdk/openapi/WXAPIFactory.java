// Stand-in for the WeChat open SDK's factory (com.tencent.mm.opensdk). No WeChat pays here: a sent
// pay request is answered, at the next handleIntent, with errCode (-2, not paid) unless a test sets
// another. The last request sent is recorded.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    /** The errCode every payment answers; only a test may set another. */
    public static int errCode = -2;
    public static PayReq sent;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            PayReq waiting;

            @Override
            public boolean sendReq(PayReq req) {
                // Always true, with no argument check; the WeChat SDK's sendReq returns false for
                // a request whose checkArgs fails.
                sent = waiting = req;
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (waiting == null) {
                    return false;
                }
                waiting = null;
                BaseResp resp = new BaseResp();
                resp.errCode = errCode;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
