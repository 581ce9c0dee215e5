/*
 * Gson model of the two message modes, matched to server keys by the SerializedName annotations.
 */
package common.core.data.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The user's message settings: do-not-disturb mode and notify mode, each 1 or 2.
 */
public class UserSettings {
    /**
     * Stays 0 when the key is absent from the reply.
     */
    @SerializedName("dnd_mode")
    public int dndMode;
    @SerializedName("notify_mode")
    public int notifyMode;

    public int getDndMode() {
        return dndMode;
    }

    public void setDndMode(int dndMode) {
        this.dndMode = dndMode;
    }

    public void setNotifyMode(int notifyMode) {
        this.notifyMode = notifyMode;
    }
}
