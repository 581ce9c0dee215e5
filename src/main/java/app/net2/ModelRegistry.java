/*
 * Sorts model classes into two static lists that are filled once when the class loads, and answers
 * whether a given class is in either list.
 */
package app.net2;

import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.StartLiveResult;

import app.model.AlbumResult;
import app.chat.model.ChatMessage;
import app.model.FollowInfo;
import core.model.lib.data.entity.GreetInfo;
import app.model.LiveRoomData;
import app.model.LiveStatus;
import app.model.MatchInfo;
import app.model.PhotoInfo;
import app.model.ProfileInfo;
import app.model.RandomNameInfo;
import app.model.RedPacketDetail;
import app.model.SearchInfo;
import common.core.data.model.entity.UserSettings;
import app.model.VideoCallInfo;
import app.model.live.LiveAnchor;
import app.model.live.LiveAudience;
import app.model.live.LiveGift;
import app.model.live.LiveInfoItem;
import app.model.live.LiveMessage;

import java.util.ArrayList;
import java.util.List;

public class ModelRegistry {

    /**
     * Both lists are public and mutable, so anything added at runtime changes later isLiveModel
     * and isOtherModel results.
     */
    public static List<Class> liveModelTypes = new ArrayList<>();
    public static List<Class> otherModelTypes = new ArrayList<>();

    static {
        liveModelTypes.add(LiveRoomData.class);
        liveModelTypes.add(LiveStatus.class);
        liveModelTypes.add(LiveInfoItem.class);
        liveModelTypes.add(LiveInitResult.class);
        liveModelTypes.add(StartLiveResult.class);
        liveModelTypes.add(LiveRoomResult.class);

        liveModelTypes.add(LiveAnchor.class);
        liveModelTypes.add(LiveAudience.class);
        liveModelTypes.add(LiveGift.class);
        liveModelTypes.add(LiveMessage.class);

        // Not every entry in this list is a live-package type: a class counts only by which list
        // it was added to, not by its package or name.
        liveModelTypes.add(ChatMessage.class);
        liveModelTypes.add(VideoCallInfo.class);
        liveModelTypes.add(PhotoInfo.class);
        liveModelTypes.add(AlbumResult.class);
        liveModelTypes.add(RandomNameInfo.class);
        liveModelTypes.add(GreetInfo.class);

        otherModelTypes.add(MatchInfo.class);
        otherModelTypes.add(ProfileInfo.class);
        otherModelTypes.add(FollowInfo.class);
        otherModelTypes.add(SearchInfo.class);
        otherModelTypes.add(UserSettings.class);
        otherModelTypes.add(RedPacketDetail.class);
    }

    /**
     * contains compares with equals, which for Class is identity, so a subclass of a listed type
     * or null gives false; each call scans the list from the start.
     */
    public static boolean isLiveModel(Class clazz) {
        return liveModelTypes.contains(clazz);
    }

    /**
     * Same rule for the second list, and a class in neither list makes both checks return false.
     */
    public static boolean isOtherModel(Class clazz) {
        return otherModelTypes.contains(clazz);
    }
}
