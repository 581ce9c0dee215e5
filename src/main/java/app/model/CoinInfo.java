/*
 * Gson model of the account reply; each field maps to its JSON key through the annotations.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's coin balance, with the pay button's text and where it leads (empty text: no button).
 */
public class CoinInfo {
    @SerializedName("coin")
    public int coin;
    @SerializedName("pay_text")
    public String payText;
    @SerializedName("pay_target")
    public String payTarget;
}
