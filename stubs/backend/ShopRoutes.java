package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the state and endpoints of the coin shop jobs.
 */
public class ShopRoutes {
    /** Orders with this pay label are answered with the order to hand to Alipay. */
    public static final String ALIPAY = "alipay";

    /** The products on sale, in shop order. */
    public final List<JsonObject> products = new ArrayList<>();
    /** Each user's account: coin, pay_text, pay_target. */
    public final Map<String, JsonObject> accounts = new HashMap<>();
    /** Every order recorded, oldest first. */
    public final List<JsonObject> orders = new ArrayList<>();

    public ShopRoutes(Backend backend) {
        backend.routes.put("pay/shop.php", r -> products);
        backend.routes.put("pay/myaccount.php", r -> account(r.userid));
        backend.routes.put("pay/order.php", this::order);
    }

    /**
     * Puts a product on sale; tests add "target" and "paymodes" to it.
     */
    public JsonObject addProduct(String id, String title, String priceText) {
        JsonObject product = new JsonObject();
        product.addProperty("id", id);
        product.addProperty("title", title);
        product.addProperty("price_text", priceText);
        products.add(product);
        return product;
    }

    /**
     * The user's account, made with no coins on first use.
     */
    public JsonObject account(String userid) {
        JsonObject account = accounts.get(userid);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("coin", 0);
            accounts.put(userid, account);
        }
        return account;
    }

    private Object order(Backend.Request r) {
        String productid = r.param("productid");
        boolean onSale = false;
        for (JsonObject product : products) {
            onSale |= product.get("id").getAsString().equals(productid);
        }
        if (!onSale) {
            throw new Backend.Failure(1, "商品已下架");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderid", String.valueOf(orders.size() + 1));
        order.addProperty("userid", r.userid);
        order.addProperty("productid", productid);
        order.addProperty("paymode", r.param("paymode"));
        order.addProperty("num", r.param("num"));
        orders.add(order);
        JsonObject answer = new JsonObject();
        if (ALIPAY.equals(r.param("paymode"))) {
            answer.addProperty("url", "https://mapi.alipay.example/pay?out_trade_no=" + order.get("orderid").getAsString());
        }
        return answer;
    }
}
