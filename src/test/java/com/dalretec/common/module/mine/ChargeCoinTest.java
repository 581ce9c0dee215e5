/*
 * Drives the coin charge screen and the pay-way screen through Robolectric against the backend's
 * shop data. emptyShop clears products, accounts and orders and logs in as 1001 before each test,
 * so every test adds exactly the products it needs. openCharge starts ChargeCoinActivity from the
 * intent another activity fires and waits for the loading dialog to close. openPayWay adds product
 * p1 with a paymodes string and taps it to reach SelectChargeWayActivity. tap sends a touch down
 * and up at a row's centre so the list's item click handling runs, and webUrl reads the URL of the
 * next started WebActivity.
 */
package com.dalretec.common.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalretec.common.R;
import com.dalretec.common.thirdparty.wx.WXPayEntryActivity;
import com.dalretec.modellib.data.model.Product;
import com.dalretec.modellib.enumdata.PayWayEnum;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import backend.Backend;
import backend.ShopRoutes;
import common.client.app.Router;
import common.client.app.WebActivity;
import testing.AppTest;

public class ChargeCoinTest extends AppTest {

    @Before
    public void emptyShop() throws Exception {
        // The shop store is shared across tests, so it is emptied first.
        backend.shop.products.clear();
        backend.shop.accounts.clear();
        backend.shop.orders.clear();
        login("1001");
    }

    @Test
    public void showsProductsBalanceAndBroadcast() throws Exception {
        backend.shop.addProduct("p1", "60金币", "¥6");
        backend.shop.addProduct("p2", "300金币", "¥30");
        backend.shop.account("1001").addProperty("coin", 120);
        ChargeCoinActivity activity = openCharge();
        RecyclerView grid = activity.rcyclvProduct;
        // Products are laid out two per row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("300金币", ((TextView) row(grid, 1).findViewById(R.id.tv_title)).getText().toString());
        // The mark is shown on the first product only.
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.tv_mark).getVisibility());
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.tv_mark).getVisibility());
        // The balance text comes from the account's coin property, 120 here.
        assertEquals("金币余额：120", activity.tvRestMoney.getText().toString());
        // Only today's branch of getNextDate is reachable: Calendar reads the real clock.
        Calendar day = Calendar.getInstance();
        // Calendar months are zero-based, hence the plus one: 5 March gives 3.5, and 31 January
        // gives today 1.31 and tomorrow 2.1, because add rolls the month over.
        String today = (day.get(Calendar.MONTH) + 1) + "." + day.get(Calendar.DAY_OF_MONTH);
        day.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = (day.get(Calendar.MONTH) + 1) + "." + day.get(Calendar.DAY_OF_MONTH);
        assertEquals("为答谢广大用户的支持，" + today + "-" + tomorrow + "日 充值享受优惠", activity.tv_broadcast.getText().toString());
        // This account has no pay_text, and the pay button is gone.
        assertEquals(View.GONE, activity.btn_pay.getVisibility());
    }

    @Test
    public void failedLoadClosesTheDialogAndShowsTheMessage() throws Exception {
        // put returns the route it replaces, and the finally block puts that route back so later
        // tests get the normal shop answer.
        Backend.Route shop = backend.routes.put("pay/shop.php", r -> {
            throw new Backend.Failure(500, "商店维护中");
        });
        try {
            openCharge();
            // The failure message reaches a toast, and openCharge returning at all shows that the
            // loading dialog closed.
            assertEquals("商店维护中", ShadowToast.getTextOfLatestToast());
        } finally {
            backend.routes.put("pay/shop.php", shop);
        }
    }

    @Test
    public void productsPayButtonAndDetailLinkOpenTheirScreens() throws Exception {
        backend.shop.addProduct("p1", "60金币", "¥6");
        // A product with a target opens that URL in WebActivity instead of the pay-way screen.
        backend.shop.addProduct("p2", "月卡", "¥30").addProperty("target", "https://shop.example/card");
        JsonObject account = backend.shop.account("1001");
        account.addProperty("pay_text", "首充特惠");
        // pay_text becomes the pay button's label, and pay_target is the page the button opens.
        account.addProperty("pay_target", "https://shop.example/first");
        ChargeCoinActivity activity = openCharge();
        ShadowActivity shadow = shadowOf(activity);
        tap(activity.rcyclvProduct, 0);
        Intent payWay = shadow.getNextStartedActivity();
        assertEquals(SelectChargeWayActivity.class.getName(), payWay.getComponent().getClassName());
        // The tapped product travels as a Serializable extra named product.
        assertEquals("p1", ((Product) payWay.getSerializableExtra("product")).id);
        tap(activity.rcyclvProduct, 1);
        assertEquals("https://shop.example/card", webUrl(shadow));
        assertEquals("首充特惠", activity.btn_pay.getText().toString());
        activity.btn_pay.performClick();
        assertEquals("https://shop.example/first", webUrl(shadow));
        // The title bar's right view opens the gold history page.
        activity.getTitleBar().rightView.performClick();
        assertEquals("https://wallet.example/history.php?type=gold", webUrl(shadow));
    }

    @Test
    public void payWayScreenChecksTheTappedWayAndPaysWithWeChat() throws Exception {
        // From alipay,unknown,wxpay the unknown entry is dropped and the order is kept, giving
        // AliPay and then WxPay.
        SelectChargeWayActivity activity = openPayWay("alipay,unknown,wxpay");
        assertEquals("60金币", activity.tvCoin.getText().toString());
        // The price appears with a prefix on the price line and on the pay button.
        assertEquals("价格：¥6", activity.tvMoney.getText().toString());
        assertEquals("确认支付 ¥6", activity.payButton.getText().toString());
        assertEquals(Arrays.asList(PayWayEnum.AliPay, PayWayEnum.WxPay), activity.wayAdapter.getData());
        tap(activity.rcyclvWay, 1);
        // Tapping a way checks its box and unchecks the other one, so only one way is selected.
        await(() -> ((CheckBox) row(activity.rcyclvWay, 1).findViewById(R.id.cbx_pay)).isChecked());
        assertFalse(((CheckBox) row(activity.rcyclvWay, 0).findViewById(R.id.cbx_pay)).isChecked());
        activity.payButton.performClick();
        // The pay button's intent carries the product and is then used to build
        // WXPayEntryActivity, which places the order and finishes.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("p1", ((Product) intent.getSerializableExtra("product")).id);
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        await(wx::isFinishing);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        JsonObject order = backend.shop.orders.get(0);
        // One order was created, for p1 with paymode wxpay.
        assertEquals("p1 wxpay", order.get("productid").getAsString() + " " + order.get("paymode").getAsString());
        // WeChat is sent the order's answer, whose sign covers every prepay field
        PayReq req = WXAPIFactory.sent;
        // The prepay id is the order id with wx in front, so order id 7 would give wx7.
        assertEquals("wx" + order.get("orderid").getAsString(), req.prepayId);
        JsonObject fields = new JsonObject();
        fields.addProperty("partnerid", req.partnerId);
        fields.addProperty("prepayid", req.prepayId);
        fields.addProperty("noncestr", req.nonceStr);
        fields.addProperty("timestamp", req.timeStamp);
        fields.addProperty("package", req.packageValue);
        // Re-signing the five prepay fields with ShopRoutes.sign must give req.sign, so none of
        // them changed between the order reply and the PayReq.
        assertEquals(ShopRoutes.sign(fields), req.sign);

        // taken off sale meanwhile
        backend.shop.products.clear();
        // With no products left, the order request fails: the screen shows the failure toast and
        // no second order is stored.
        WXPayEntryActivity offSale = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        await(offSale::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.shop.orders.size());
    }

    @Test
    public void alipayOrderIsHandedToAlipay() throws Exception {
        SelectChargeWayActivity activity = openPayWay("");
        // An empty paymodes string gives the default list, with WxPay first.
        assertEquals(Arrays.asList(PayWayEnum.WxPay, PayWayEnum.AliPay), activity.wayAdapter.getData());
        tap(activity.rcyclvWay, 1);
        activity.payButton.performClick();
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // Row 1 is Alipay here, and the order is placed with paymode alipay.
        assertEquals("alipay", backend.shop.orders.get(0).get("paymode").getAsString());
    }

    @Test
    public void hwPayKeepsItsLabelAndAFailedOrderClosesTheScreen() throws Exception {
        SelectChargeWayActivity activity = openPayWay("hwpay");
        // Clearing the products after the screen has opened makes the order request fail, which
        // closes the screen.
        backend.shop.products.clear();
        activity.payButton.performClick();
        await(activity::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The order request carries paymode hwpay exactly as listed.
        assertEquals("hwpay", backend.requests.get(backend.requests.size() - 1).param("paymode"));
    }

    private static ChargeCoinActivity openCharge() throws Exception {
        // The Mine tab's charge button, from the screen in front
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        // The charge screen is built from the intent that openCharge fired, so it receives the
        // same extras the app passes.
        Router.openCharge(front);
        ChargeCoinActivity activity = Robolectric.buildActivity(ChargeCoinActivity.class,
                shadowOf(front).getNextStartedActivity()).setup().get();
        // Loading is asynchronous, and the dialog closing marks that the shop data is shown or the
        // error has been reported.
        await(() -> !activity.loadingDialog.isShowing());
        return activity;
    }

    private static SelectChargeWayActivity openPayWay(String payModes) throws Exception {
        backend.shop.addProduct("p1", "60金币", "¥6").addProperty("paymodes", payModes);
        ChargeCoinActivity charge = openCharge();
        tap(charge.rcyclvProduct, 0);
        return Robolectric.buildActivity(SelectChargeWayActivity.class,
                shadowOf(charge).getNextStartedActivity()).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that is not laid out, so callers use only
        // visible positions.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void tap(RecyclerView list, int position) {
        View child = row(list, position);
        // getLeft and getTop are relative to the list, which gives the centre in the list's own
        // coordinates.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and then an up at the same point 10 ms later is read as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String webUrl(ShadowActivity shadow) {
        Intent intent = shadow.getNextStartedActivity();
        // Each call consumes one started intent and fails unless that intent targets WebActivity.
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(WebActivity.EXTRA_URL);
    }
}
