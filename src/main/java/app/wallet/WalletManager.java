package app.wallet;

import core.model.lib.api.CurrentUser;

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
}
