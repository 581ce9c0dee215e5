/*
 * Chains one guard-info request through the response transformer into an observer whose two
 * callbacks either open a web page or show a toast.
 */
package com.netease.nim.uikit.mochat.guard;

import android.content.Context;

import app.api.UserApi2;
import app.model.GuardInfo;
import app.net.ApiUrls;
import app.net2.ApiSingleObserver;
import app.net2.ResponseTransformer;
import base.app.AppContext;
import common.client.app.Router;
import core.base.lib.util.ToastUtil;

public class GuardUtils {

    /**
     * Asks the server whether the caller may guard the user: if so the guard page opens,
     * otherwise the server's reason is shown.
     */
    public static void requestGuardCondition(final Context context, final String userid) {
        AppContext.api(UserApi2.class).getGuardInfo(userid)
                .compose(ResponseTransformer.<GuardInfo>forType(GuardInfo.class))
                .subscribe(new ApiSingleObserver<GuardInfo>() {
                    @Override
                    public void onSuccess(GuardInfo info) {
                        // The GuardInfo itself is not read; the url is the guard detail base with
                        // the user id appended, opened with a null title and with the title bar
                        // shown, so the page's own title fills the bar.
                        Router.openWebPage(context, ApiUrls.URL_GUARD_DETAIL + userid, null, true);
                    }

                    @Override
                    public void onError(String message) {
                        // An empty message shows nothing, since ToastUtil skips empty text.
                        ToastUtil.showText(message);
                    }
                });
    }
}
