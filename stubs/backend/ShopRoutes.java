package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Part of the backend stand-in: the state and endpoints of the coin shop jobs.
 */
public class ShopRoutes {
    /** Orders with this pay label are answered with the order to hand to Alipay. */
    public static final String ALIPAY = "alipay";
    /** Orders with this pay label are answered with WeChat's prepay fields, signed with WX_KEY. */
    public static final String WXPAY = "wxpay";
    public static final String WX_PARTNER_ID = "1000000001";
    public static final String WX_KEY = "merchantkey";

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
        } else if (WXPAY.equals(r.param("paymode"))) {
            answer.addProperty("partnerid", WX_PARTNER_ID);
            answer.addProperty("prepayid", "wx" + order.get("orderid").getAsString());
            answer.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.addProperty("package", "Sign=WXPay");
            answer.addProperty("sign", sign(answer));
        }
        return answer;
    }

    /**
     * The MD5 (upper-case hex) of the fields as key=value pairs in key order, then key=WX_KEY.
     */
    public static String sign(JsonObject fields) {
        StringBuilder text = new StringBuilder();
        for (String key : new TreeSet<>(fields.keySet())) {
            text.append(key).append('=').append(fields.get(key).getAsString()).append('&');
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(text.append("key=").append(WX_KEY).toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
