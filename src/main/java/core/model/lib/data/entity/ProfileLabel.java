/*
 * Gson target for one profile label, which LabelAdapter shows with name and value joined; the
 * realmSet$ methods only assign the fields.
 */
package core.model.lib.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One named value of a profile, such as 年龄: 20岁.
 */
public class ProfileLabel {
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$value(String value) {
        this.value = value;
    }
}
