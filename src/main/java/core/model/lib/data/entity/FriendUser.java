/*
 * A Realm row holding a viewed user's id, name, avatar and video rate text, plus a list of post
 * rows; CurrentUser.cacheFriend writes it.
 */
package core.model.lib.data.entity;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The cached basics of a user whose profile was viewed, shown before the profile loads again.
 * It owns the rows of the user's posts.
 */
public class FriendUser extends RealmObject {
    public String userid;
    public String nickname;
    public String avatar;
    public String videoRateText;
    public RealmList<DynamicModel> dynamics = new RealmList<>();

    public String realmGet$userid() {
        return userid;
    }

    public String realmGet$avatar() {
        return avatar;
    }

    public String realmGet$videoRateText() {
        return videoRateText;
    }

    /**
     * Deletes this row and the post rows it owns; call inside a write transaction.
     */
    public void cascadeDelete() {
        // The posts are deleted before the row itself, because the dynamics list can no longer be
        // read once this row is gone.
        for (DynamicModel dynamic : dynamics) {
            dynamic.deleteFromRealm();
        }
        deleteFromRealm();
    }
}
