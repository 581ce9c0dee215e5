/*
 * Gson model shared by both gift lists; a key missing from the reply leaves its int at 0, so a
 * shop item reads number 0 and a received gift may read price 0.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A gift: on sale in the gift shop (with its price) or received by a user (with how many).
 */
public class MyGift {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    @SerializedName("price")
    public int price;
    @SerializedName("number")
    public int number;
}
