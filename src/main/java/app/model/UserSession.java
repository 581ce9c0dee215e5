/*
 * Gson model of the login reply; the two getters hand back the userid and token fields unchanged.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The login reply: who is logged in and the token sent with every request.
 */
public class UserSession {
    @SerializedName("userid")
    public String userid;
    @SerializedName("token")
    public String token;

    public String realmGet$userid() {
        return userid;
    }

    public String getSessionToken() {
        return token;
    }
}
