package core.model.lib.data.entity;

import com.google.gson.annotations.SerializedName;

import core.model.lib.api.CurrentUser;

/**
 * A user's profile as the server sends it (viewinfo).
 */
public class UserEntity {
    @SerializedName("userid")
    public String userid;
    @SerializedName("username")
    public String username;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("signtext")
    public String signature;
    @SerializedName("gold")
    public int gold;

    public String realmGet$userid() {
        return userid;
    }

    public String realmGet$username() {
        return username;
    }

    public String realmGet$nickname() {
        return nickname;
    }

    public String realmGet$avatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Saves this entity as the logged-in user when it is that user.
     */
    public void commitChanges() {
        UserEntity loginUser = CurrentUser.getLoginUser();
        if (loginUser != null && loginUser.userid != null && loginUser.userid.equals(userid)) {
            CurrentUser.saveLoginUser(this);
        }
    }
}
