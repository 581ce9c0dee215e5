/*
 * Callbacks ChargePresenter drives: products first, then the balance, with a failure of either
 * passed to onTipMsg as text.
 */
package app.view;

import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.net.ApiError;

import java.util.List;

import app.model.CoinInfo;

/**
 * The coin shop screen, as ChargePresenter sees it.
 */
public interface ChargeView {
    void showProducts(List<Product> products);

    void showCoinInfo(CoinInfo info);

    void onRequestError(ApiError error);

    void onTipMsg(int resId);

    void onTipMsg(String msg);
}
