/*
 * One medal as Gson reads it: a name and an icon url.
 */
package core.model.lib.data.entity;

import com.google.gson.annotations.SerializedName;

public class Medal {
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
}
