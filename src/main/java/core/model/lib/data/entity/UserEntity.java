/*
 * Gson target for a user's profile reply, with nested types for the guardian, icons, reviews and
 * posts. Several fields take JSON keys that differ from their names: signtext fills signature,
 * blackstate fills blackState, album fills photoAlbum, medals fills medalList and dynamicinfo
 * fills dynamicInfo. CurrentUser stores one instance as the login user through the same Gson, so
 * changing a SerializedName key changes both what is parsed and what is stored and read back.
 */
package core.model.lib.data.entity;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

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
    /** 1 male, 2 female. */
    @SerializedName("gender")
    public int gender;
    @SerializedName("age")
    public int age;
    /** 1 when the caller follows this user. */
    @SerializedName("isfollowed")
    public int isfollowed;
    /** 1 when the caller has this user on the black list. */
    @SerializedName("blackstate")
    public int blackState;
    @SerializedName("videoRateText")
    public String videoRateText;
    @SerializedName("audioRateText")
    public String audioRateText;
    @SerializedName("guardian")
    public Guardian guardian;
    @SerializedName("album")
    public PhotoAlbum photoAlbum;
    @SerializedName("medals")
    public MedalList medalList;
    /**
     * These two lists start empty, so a reply without the key leaves an empty list rather than
     * null. dynamicInfo has no default and is null then, which cacheFriend checks for.
     */
    @SerializedName("reviews")
    public List<Review> reviews = new ArrayList<>();
    @SerializedName("labels")
    public List<ProfileLabel> labels = new ArrayList<>();
    @SerializedName("dynamicinfo")
    public DynamicInfo dynamicInfo;

    /**
     * The user guarding this one; isAngel is null when nobody does.
     */
    public static class Guardian {
        /**
         * Integer rather than int, so a missing isangel stays null instead of becoming 0.
         */
        @SerializedName("isangel")
        public Integer isAngel;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("icon")
        public Icon icon;

        public Integer realmGet$isAngel() {
            return isAngel;
        }

        public String realmGet$avatar() {
            return avatar;
        }

        public Icon realmGet$icon() {
            return icon;
        }
    }

    /**
     * An image with its display size in dp.
     */
    public static class Icon {
        @SerializedName("url")
        public String url;
        /**
         * "w" and "h" fill width and height; each is 0 when its key is absent.
         */
        @SerializedName("w")
        public int width;
        @SerializedName("h")
        public int height;

        public String realmGet$url() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * A tag that callers gave this user, with how often it was given.
     */
    public static class Review {
        @SerializedName("name")
        public String name;
        @SerializedName("num")
        public int num;
    }

    public static class DynamicInfo {
        /**
         * The elements are DynamicModel, the same type the Realm post rows use, which lets
         * cacheFriend copy them straight into Realm.
         */
        @SerializedName("dynamics")
        public List<DynamicModel> dynamics;

        public List<DynamicModel> getDynamics() {
            return dynamics;
        }
    }

    /**
     * The realmGet$ and realmSet$ accessors only read and write the fields; this class is not a
     * RealmObject.
     */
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

    public int realmGet$gender() {
        return gender;
    }

    public int realmGet$age() {
        return age;
    }

    public int realmGet$isfollowed() {
        return isfollowed;
    }

    public void realmSet$isfollowed(int isfollowed) {
        this.isfollowed = isfollowed;
    }

    public String realmGet$videoRateText() {
        return videoRateText;
    }

    public Guardian realmGet$guardian() {
        return guardian;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAudioRateText() {
        return audioRateText;
    }

    public PhotoAlbum getPhotoAlbum() {
        return photoAlbum;
    }

    public MedalList getMedalList() {
        return medalList;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public List<ProfileLabel> getLabels() {
        return labels;
    }

    public DynamicInfo getDynamicInfo() {
        return dynamicInfo;
    }

    public int getBlackState() {
        return blackState;
    }

    public void setBlackState(int blackState) {
        this.blackState = blackState;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Saves this entity as the logged-in user when it is that user.
     */
    public void commitChanges() {
        // getLoginUser may read the preferences on first use; when no login user is stored, or it
        // has no userid, nothing is saved.
        UserEntity loginUser = CurrentUser.getLoginUser();
        // Compares by userid only, so a later-loaded profile of the logged-in user replaces the
        // stored one whole, including fields such as isfollowed or blackState.
        if (loginUser != null && loginUser.userid != null && loginUser.userid.equals(userid)) {
            CurrentUser.saveLoginUser(this);
        }
    }
}
