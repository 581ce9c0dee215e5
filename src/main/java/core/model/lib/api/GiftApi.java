/*
 * Wraps the gift calls of GiftShopApi: a user's received gifts, the shop list, and sending a gift.
 * ResponseTransformer unwraps each reply into a Single of its data.
 */
package core.model.lib.api;

import com.dalretec.modellib.data.model.MyGift;

import java.util.List;

import app.api.GiftShopApi;
import app.net2.EmptyData;
import app.net2.ResponseTransformer;
import base.app.AppContext;
import io.reactivex.Single;

public class GiftApi {

    public static Single<List<MyGift>> getReceivedGifts(String userid) {
        return AppContext.api(GiftShopApi.class).getUserGifts(userid)
                .compose(ResponseTransformer.<List<MyGift>>forType(List.class));
    }

    public static Single<List<MyGift>> getShopGifts() {
        return AppContext.api(GiftShopApi.class).getGifts()
                .compose(ResponseTransformer.<List<MyGift>>forType(List.class));
    }

    /**
     * giftid, scene and combo go to the server unchanged; only success or failure comes back.
     */
    public static Single<EmptyData> sendGift(String userid, int giftid, String scene, int combo) {
        return AppContext.api(GiftShopApi.class).sendGift(userid, giftid, scene, combo)
                .compose(ResponseTransformer.<EmptyData>forType(EmptyData.class));
    }
}
