/*
 * Chains two requests for the coin shop: the product list is handed to the view as soon as it
 * arrives, then the balance request runs, and its result or any error reaches the view through one
 * observer. That observer is kept in a field so detachView can dispose it; detachView also nulls
 * the view, and every callback checks it, so a reply arriving after detach touches nothing.
 */
package app.presenter;

import com.dalretec.modellib.data.model.Product;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.api.ShopApi;
import app.model.CoinInfo;
import app.net2.ApiSingleObserver;
import app.net2.ResponseTransformer;
import app.view.ChargeView;
import base.app.AppContext;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Loads the coin shop for its view: the products, then the user's balance.
 */
public class ChargePresenter {
    public ChargeView view;
    public ApiSingleObserver<CoinInfo> observer;

    public ChargePresenter(ChargeView view) {
        this.view = view;
    }

    /**
     * A failure of either request ends the load with its message.
     */
    public void loadProducts() {
        final ShopApi api = AppContext.api(ShopApi.class);
        // Built before subscribing so the field already holds the observer that detachView will
        // cancel.
        observer = new ApiSingleObserver<CoinInfo>() {
            @Override
            public void onSuccess(CoinInfo info) {
                if (view != null) {
                    view.showCoinInfo(info);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onTipMsg(message);
                }
            }
        };
        // ResponseTransformer unwraps the envelope for the given type; a generic list needs a
        // TypeToken because List<Product>.class can't be written.
        api.getProducts()
                .compose(ResponseTransformer.<List<Product>>forType(new TypeToken<List<Product>>() {}.getType()))
                .flatMap(new Function<List<Product>, SingleSource<CoinInfo>>() {
                    @Override
                    public SingleSource<CoinInfo> apply(List<Product> products) {
                        if (view != null) {
                            view.showProducts(products);
                        }
                        // Returning the balance Single makes flatMap subscribe to it only after
                        // the products arrived; if the products fail, this never runs and the
                        // observer's onError gets the message.
                        return api.getCoinInfo().compose(ResponseTransformer.<CoinInfo>forType(CoinInfo.class));
                    }
                })
                .subscribe(observer);
    }

    /**
     * Drops the view and cancels the pending request.
     */
    public void detachView() {
        view = null;
        // observer is null before loadProducts runs and its disposable may not be set yet, so both
        // are checked before disposing.
        if (observer != null && observer.disposable != null) {
            observer.disposable.dispose();
        }
    }
}
