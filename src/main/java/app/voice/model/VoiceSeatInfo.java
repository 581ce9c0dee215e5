package app.voice.model;

import e.i.a.s.c_2;

public class VoiceSeatInfo {

    @c_2("userid")
    public String userId;
    @c_2("status")
    public int status;
    @c_2("userinfo")
    public UserProfile userInfo;
    @c_2("location")
    public int location;
    @c_2("voice_id")
    public String voiceId;
    @c_2("channelid")
    public String channelId;
    @c_2("speakVolume")
    public int speakVolume;
    @c_2("live_userid")
    public String liveUserId;

    /**
     * Only userId, status and avatar decide equality; every other field is ignored. A null own
     * userId or a null own avatar matches any value on the other side, and one null userInfo
     * against a non-null one never matches.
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
