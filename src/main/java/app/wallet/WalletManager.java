/*
 * Singleton gated on login: getInstance returns null while CurrentUser has no login user, so
 * callers check it before getGold, which reads the login user's gold. recharge is static and needs
 * no instance.
 */
package app.wallet;

import app.api.ShopApi;
import app.model.PayResult;
import app.net2.ResponseTransformer;
import base.app.AppContext;
import core.model.lib.api.CurrentUser;
import io.reactivex.Single;

/**
 * The logged-in user's wallet; there is none while nobody is logged in.
 */
public class WalletManager {
    private static final WalletManager INSTANCE = new WalletManager();

    public static WalletManager getInstance() {
        return CurrentUser.getLoginUser() == null ? null : INSTANCE;
    }

    public int getGold() {
        return CurrentUser.getLoginUser().gold;
    }

    /**
     * Orders num of the product, to be paid the way the label names.
     */
    public static Single<PayResult> recharge(String productId, String payLabel, int num, String touserid, String sign) {
        // The transformer unwraps the envelope, so subscribers get the PayResult itself.
        return AppContext.api(ShopApi.class).order(productId, payLabel, num, touserid, sign)
                .compose(ResponseTransformer.<PayResult>forType(PayResult.class));
    }
}
