/*
 * Shows a two-column grid of coin products, the user's coin balance, an optional pay button and a
 * promotion line dated from today to tomorrow. loadData shows a loading dialog and asks a new
 * ChargePresenter for products. Results come back through the ChargeView callbacks, where products
 * fill the adapter, and the balance, an error or a tip message dismisses the dialog. Tapping a
 * product either opens SelectChargeWayActivity with that product or hands the product's target to
 * the router. onNewIntent reruns loadData, and onDestroy dismisses the dialog and detaches the
 * presenter.
 */
package com.dalretec.common.module.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.common.R;
import com.dalretec.common.R2;
import com.dalretec.modellib.data.model.Product;

import app.adapter.ChargeProductAdapter;
import app.decoration.SpaceItemDecoration;
import app.dialog.LoadingDialog;
import com.dalretec.modellib.net.ApiError;
import app.model.CoinInfo;
import app.presenter.ChargePresenter;
import app.router.Router;
import app.router.RouterManager;
import core.base.lib.util.ToastUtil;
import app.view.ChargeView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 充值金币
 */
public class ChargeCoinActivity extends BaseActivity implements ChargeView {

    @BindView(R2.id.rcyclv_product)
    public RecyclerView rcyclvProduct;
    @BindView(R2.id.btn_pay)
    public Button btn_pay;
    @BindView(R2.id.tv_broadcast)
    public TextView tv_broadcast;

    public ChargeProductAdapter productAdapter;
    public Router router;
    /**
     * Tomorrow's month (1 to 12) and day of month; getNextDate writes them, and only the broadcast
     * text reads them.
     */
    public int month;
    public int day;
    @BindView(R2.id.tv_rest_money)
    public TextView tvRestMoney;
    /**
     * Replaced on each loadData and kept so the next load and onDestroy can dismiss it.
     */
    public LoadingDialog loadingDialog;

    /**
     * Also replaced on each loadData; the old one is detached first so two presenters are never
     * attached to this view at once.
     */
    public  ChargePresenter presenter;

    /**
     * Builds a new dialog and presenter on every call, after dropping the previous ones, and shows
     * the dialog before the request so it covers the load; the balance, an error or a tip callback
     * dismisses it.
     */
    private  void  loadData(){
        if(presenter!=null)
            presenter.detachView();
        if(loadingDialog!=null)
            loadingDialog.dismiss();
        loadingDialog = new LoadingDialog(this);
         presenter = new ChargePresenter(this);
        loadingDialog.show();
        presenter.loadProducts();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads when the running activity is reopened with a new intent, so products and balance
        // refresh.
        loadData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_charge_coin;
    }

    @Override
    public void init() {
        loadData();
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.charge_coin);
        // The right title text opens the coin detail page through the router; if RouterManager
        // returns null the tap does nothing.
        getTitleBar().setRightText(R.string.str_coin_detail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router router = RouterManager.get();
                if (router != null) {
                    router.open(ChargeCoinActivity.this, "https://wallet.example/history.php?type=gold", null, true, null);
                }
            }
        });
        // Fills month and day, which the next line reads, so it has to run first.
        getNextDate();
        // Today's month and day come from the static helpers and tomorrow's from the fields; on
        // April 30 the range reads "4.30-5.1".
        tv_broadcast.setText("为答谢广大用户的支持，" + getMonth() + "." + getDayOfMonth() + "-" + month + "." + day + "日 充值享受优惠");
        productAdapter = new ChargeProductAdapter();
        // Span count 2 matches the two-column GridLayoutManager set just below.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.space_10), true);
        rcyclvProduct.addItemDecoration(itemDecoration);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rcyclvProduct.setLayoutManager(layoutManager);
        rcyclvProduct.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcyclvProduct.setAdapter(productAdapter);
        rcyclvProduct.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getItem(position);
                // getItem can return something other than a Product, so the instanceof check
                // guards the cast.
                if (object instanceof Product) {
                    Product product = (Product) object;
                    // A product with no target goes to the in-app pay-way screen, which reads the
                    // product back with getSerializableExtra; any other product is routed by its
                    // target string.
                    if (TextUtils.isEmpty(product.target)) {
                        startActivity(new Intent(ChargeCoinActivity.this, SelectChargeWayActivity.class)
                                .putExtra(SelectChargeWayActivity.EXTRA_PRODUCT, product));
                    } else {
                        Router router = RouterManager.get();
                        if (router != null)
                            router.openTarget(ChargeCoinActivity.this, product.target);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover a destroy that comes before loadData has created the dialog or
        // presenter.
        if(loadingDialog!=null)
            loadingDialog.dismiss();
        if(presenter!=null)
            presenter.detachView();
    }


    public static int getDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
        return calendar.get(Calendar.MONTH) + 1;
    }

    // 计算明天的月、日，结果存入 month 和 day
    private String getNextDate() {
        // Months with 31 days and months with 30 days, matched as the text of the month number.
        String[] longMonths = {"1", "3", "5", "7", "8", "10", "12"};
        String[] shortMonths = {"4", "6", "9", "11"};
        List<String> longMonthList = Arrays.asList(longMonths);
        List<String> shortMonthList = Arrays.asList(shortMonths);


        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        String str;
        // On day 30, a 31-day month moves to day 31, and a 30-day month moves to the 1st of the
        // next month; for example April 30 becomes 5/1.
        if (day == 30) {
            if (longMonthList.contains(String.valueOf(month))) {
                day = 31;
            }
            if (shortMonthList.contains(String.valueOf(month))) {
                day = 1;
                if (month == 12) {
                    month = 1;
                } else {
                    ++month;

                }
            }

        } else if (day == 31) {
            day = 1;
            if (month == 12) {
                month = 1;
            } else {
                ++month;

            }
        } else if (day == calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            day = 1;
            ++month;
        } else {
            // Any other day just advances, e.g. 5/14 becomes 5/15.
            ++day;
        }
        // A day below 10 gets a leading zero, e.g. month 5 and day 1 give "-05-01".
        if (day < 10) {
            str = "-0" + month + "-0" + day;
        } else {
            str = "-0" + month + "-" + day;
        }
        return str;
    }

    @Override
    public void showProducts(List<Product> products) {
        // A null list leaves the current grid untouched, while an empty list reaches setNewData
        // and clears it.
        if (products == null)
            return;
        if (!products.isEmpty())
            products.get(0).one = "one";
        productAdapter.setNewData(products);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void showCoinInfo(final CoinInfo info) {
        // Closes the dialog shown by loadData.
        loadingDialog.dismiss();
        if(info!=null){
            // If info is null, the previous balance text stays.
            tvRestMoney.setText(String.format(getString(R.string.format_coin), info.coin));
        }
       // With no info or no pay text, the pay button is hidden, else shown. The listener captures
       // info, so it opens this response's payTarget.
       if(info!=null && !TextUtils.isEmpty(info.payText)){
           btn_pay.setVisibility(View.VISIBLE);
           btn_pay.setText(info.payText);
           btn_pay.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   router = RouterManager.get();
                   if (router!=null)
                       router.openTarget(ChargeCoinActivity.this,info.payTarget);
               }
           });
       }else{
           btn_pay.setVisibility(View.GONE);
       }
    }

    @Override
    public void onRequestError(ApiError error) {
        // Only dismisses the dialog; no error text is shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onTipMsg(int resId) {

    }

    @Override
    public void onTipMsg(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Shows the message after closing the dialog.
        ToastUtil.showText(msg);
    }
}
