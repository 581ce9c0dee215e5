/*
 * Gson target for a user's medals. The JSON key "list" fills medals, and medals stays null when
 * that key is missing.
 */
package core.model.lib.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The medals a user holds, under the title of the medal page.
 */
public class MedalList {
    @SerializedName("title")
    public String title;
    @SerializedName("list")
    public List<Medal> medals;

    public List<Medal> getMedals() {
        return medals;
    }

    public String realmGet$title() {
        return title;
    }
}
