/*
 * Runs Alipay's PayTask for an order string on an io thread, then, back on the main thread, shows
 * a toast of success or not-paid depending on the status Alipay returns. The activity passed to
 * the constructor is the one PayTask is built with.
 */
package app.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.dalretec.common.R;

import java.util.Map;
import java.util.concurrent.Callable;

import core.base.lib.util.ToastUtil;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Pays an order through Alipay and tells the user the result.
 */
public class AliPayHelper {
    /**
     * Alipay's resultStatus for a completed payment; every other status shows pay_unpaid.
     */
    public static final String STATUS_PAID = "9000";

    public Activity activity;

    public AliPayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Alipay blocks while it pays, so it runs off the main thread.
     */
    public void pay(final String orderInfo) {
        // fromCallable delays the pay call until subscribe, and subscribeOn then runs it on io
        // while observeOn brings the result back to the main thread for the toast.
        Single.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return new PayTask(activity).payV2(orderInfo, true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) {
                        // A missing resultStatus key gives null, which also shows pay_unpaid,
                        // since the constant's equals is called.
                        ToastUtil.showRes(STATUS_PAID.equals(result.get("resultStatus")) ? R.string.pay_success : R.string.pay_unpaid);
                    }
                });
    }
}
