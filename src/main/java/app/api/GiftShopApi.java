/*
 * Declares the Retrofit calls for gifts, each returning a Single of the server's ApiResponse
 * envelope at an ApiUrls path. Both list calls share the MyGift model, and sending a gift answers
 * with EmptyData, so the caller learns only success or failure.
 */
package app.api;

import com.dalretec.modellib.data.model.MyGift;

import java.util.List;

import app.net.ApiUrls;
import app.net2.ApiResponse;
import app.net2.EmptyData;
import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Gifts: those a user received, those on sale, and sending one.
 */
public interface GiftShopApi {
    /**
     * userid goes in the query string, so the same call reads the received gifts of whichever user
     * is passed.
     */
    @GET(ApiUrls.URL_USER_GIFT)
    Single<ApiResponse<List<MyGift>>> getUserGifts(@Query("userid") String userid);

    @GET(ApiUrls.URL_GET_GIFTS)
    Single<ApiResponse<List<MyGift>>> getGifts();

    /**
     * combo is the gift's place in a run of the same gift (1 for the first).
     */
    @POST(ApiUrls.URL_GIFT_SHOP)
    @FormUrlEncoded
    Single<ApiResponse<EmptyData>> sendGift(@Field("userid") String userid, @Field("giftid") int giftid,
                                            @Field("scene") String scene, @Field("combo") int combo);
}
