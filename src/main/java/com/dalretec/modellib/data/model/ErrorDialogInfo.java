/*
 * Gson model whose title and content fill the 207 dialog, shown with a single OK button.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The dialog the server sends with a code 207 reply.
 */
public class ErrorDialogInfo {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
}
