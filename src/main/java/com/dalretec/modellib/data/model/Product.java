/*
 * Gson model of a shop product; being Serializable lets it travel as the product intent extra that
 * WXPayEntryActivity reads.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A coin product of the shop.
 */
public class Product implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    /**
     * Display text, which ChargeProductAdapter shows as it is.
     */
    @SerializedName("price_text")
    public String priceText;
    /**
     * Opened through the router instead of the pay-way screen; empty for a plain coin product.
     */
    @SerializedName("target")
    public String target;
    /**
     * The labels of the ways it may be paid, comma-separated; empty for the default ways.
     */
    @SerializedName("paymodes")
    public String payModes;
    /**
     * "one" on the product the shop marks.
     */
    @SerializedName("one")
    public String one;
}
