package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to an order: the order to hand to Alipay, when paid with Alipay.
 */
public class PayResult {
    @SerializedName("url")
    public String url;
}
