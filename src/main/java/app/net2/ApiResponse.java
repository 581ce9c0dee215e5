/*
 * Generic envelope that Gson fills from each API reply: code and info give the status, data holds
 * the payload, and content, button and dataErr are read by ResponseMapper only for codes 202 and
 * 207.
 */
package app.net2;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;
import com.dalretec.modellib.data.model.ErrorDialogInfo;

public class ApiResponse<T> {
    @SerializedName("code")
    public int code;
    @SerializedName("info")
    public String info;
    @SerializedName("data")
    public T data;
    @SerializedName("content")
    public String content; // code:202
    @SerializedName("button")
    public ButtonInfo button;
    @SerializedName("data_err")
    public ErrorDialogInfo dataErr; // code:207
}
