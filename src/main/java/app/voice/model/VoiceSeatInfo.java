/*
 * Gson-mapped state of one voice seat: occupant id and profile, status, position, ids, volume and
 * host user id.
 */
package app.voice.model;

import com.google.gson.annotations.SerializedName;

public class VoiceSeatInfo {

    @SerializedName("userid")
    public String userId;
    @SerializedName("status")
    public int status;
    @SerializedName("userinfo")
    public UserProfile userInfo;
    @SerializedName("location")
    public int location;
    @SerializedName("voice_id")
    public String voiceId;
    @SerializedName("channelid")
    public String channelId;
    @SerializedName("speakVolume")
    public int speakVolume;
    @SerializedName("live_userid")
    public String liveUserId;

    /**
     * Compares only userId, status and avatar. userId is checked only when this seat has one, so a
     * null here accepts any other id. Seats match when both profiles are null and differ when only
     * one is. A null avatar on this side accepts any avatar, so avatars x and null compare false
     * one way and true the other.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof VoiceSeatInfo) {
            VoiceSeatInfo compare = (VoiceSeatInfo) obj;
            if ((userId != null && !userId.equals(compare.userId)) || compare.status != status) {
                return false;
            }
            if (compare.userInfo == null && userInfo == null) {
                return true;
            }
            return compare.userInfo != null && userInfo != null && ((userInfo.avatar != null && userInfo.avatar.equals(compare.userInfo.avatar)) || userInfo.avatar == null);
        }
        return false;
    }
}
