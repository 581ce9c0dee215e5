/*
 * Gson model of the order reply; WXPayEntryActivity copies the prepay fields one to one into
 * WeChat's PayReq.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to an order: the order to hand to Alipay, when paid with Alipay, or WeChat's prepay
 * fields, when paid with WeChat.
 */
public class PayResult {
    @SerializedName("url")
    public String url;
    @SerializedName("partnerid")
    public String partnerId;
    @SerializedName("prepayid")
    public String prepayId;
    @SerializedName("noncestr")
    public String nonceStr;
    @SerializedName("timestamp")
    public String timeStamp;
    /**
     * Named packageValue because package is a Java keyword.
     */
    @SerializedName("package")
    public String packageValue;
    @SerializedName("sign")
    public String sign;
}
