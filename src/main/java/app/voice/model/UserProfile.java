/*
 * Gson-mapped basic user data; every field, age included, is a string.
 */
package app.voice.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("gender")
    public String gender;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("age")
    public String age;

}
