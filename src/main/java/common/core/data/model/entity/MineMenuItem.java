/*
 * Gson model holding one menu title, built directly by MineMenuAdapter.
 */
package common.core.data.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the Mine tab's menu grid.
 */
public class MineMenuItem {
    @SerializedName("title")
    public String title;

    public MineMenuItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
