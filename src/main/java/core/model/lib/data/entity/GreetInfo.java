/*
 * Gson target for the greeting reply; data is typed Object, so Gson fills it with maps, lists or
 * plain values.
 */
package core.model.lib.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The greeting offered for a user; detail.data is absent when there is nothing to send.
 */
public class GreetInfo {
    @SerializedName("detail")
    public Detail detail;

    public static class Detail {
        @SerializedName("data")
        public Object data;
    }
}
