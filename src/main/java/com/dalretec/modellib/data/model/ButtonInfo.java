/*
 * Gson model of the button in a 202 notice; AppContext shows it only when text is non-empty and
 * hands target to the router.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The button the server sends with a code 202 reply: its text and the target it opens.
 */
public class ButtonInfo {
    @SerializedName("text")
    public String text;
    @SerializedName("target")
    public String target;
}
