// Stand-in for the WeChat open SDK's answer (com.tencent.mm.opensdk): errCode 0 is success.
package com.tencent.mm.opensdk.modelbase;

/**
 * The WeChat SDK's BaseResp is abstract.
 */
public class BaseResp {
    public int errCode;
}
