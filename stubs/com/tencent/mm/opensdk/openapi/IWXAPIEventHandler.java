// Stand-in for the WeChat open SDK's answer handler (com.tencent.mm.opensdk): only the called member.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    /**
     * The WeChat SDK's handler also has onReq.
     */
    void onResp(BaseResp resp);
}
