/*
 * Retrofit calls a profile page makes about another user or one of their posts. All are
 * form-encoded POSTs that answer with an EmptyData envelope, so callers learn only success or
 * failure.
 */
package app.api;

import app.net.ApiUrls;
import app.net2.ApiResponse;
import app.net2.EmptyData;
import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * What a profile page does to its user: black list, report, greeting, praising a post.
 */
public interface ProfileApi {
    /**
     * op is "add" or "del".
     */
    @POST(ApiUrls.URL_BLACKLIST)
    @FormUrlEncoded
    Single<ApiResponse<EmptyData>> blacklist(@Field("op") String op, @Field("userid") String userid);

    /**
     * type is sent as an integer code whose values the server defines.
     */
    @POST(ApiUrls.URL_REPORT)
    @FormUrlEncoded
    Single<ApiResponse<EmptyData>> report(@Field("userid") String userid, @Field("type") int type);

    @POST(ApiUrls.URL_SAY_HELLO)
    @FormUrlEncoded
    Single<ApiResponse<EmptyData>> sayHello(@Field("userid") String userid);

    /**
     * Takes the post's blogid, the same key DynamicModel carries, not a user id.
     */
    @POST(ApiUrls.URL_BLOG_PRAISE)
    @FormUrlEncoded
    Single<ApiResponse<EmptyData>> praise(@Field("blogid") String blogid);
}
