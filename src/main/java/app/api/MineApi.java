/*
 * Retrofit calls behind the Mine tab: reading the settings, updating them, and loading a profile
 * by user id. Each returns a Single of the server's ApiResponse envelope; the settings update
 * answers with EmptyData, so only success or failure carries meaning.
 */
package app.api;

import app.net.ApiUrls;
import app.net2.ApiResponse;
import app.net2.EmptyData;
import app.voice.model.UserProfile;
import common.core.data.model.entity.UserSettings;
import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the Mine tab: the user's settings and own profile.
 */
public interface MineApi {
    @GET(ApiUrls.URL_GET_SETTINGS)
    Single<ApiResponse<UserSettings>> getSettings();

    /**
     * A null argument sends no such field, leaving that setting as it is.
     */
    @POST(ApiUrls.URL_SET_SETTINGS)
    @FormUrlEncoded
    Single<ApiResponse<EmptyData>> setSettings(@Field("dnd_mode") Integer dndMode, @Field("notify_mode") Integer notifyMode,
                                               @Field("extra") String extra);

    /**
     * Although it only reads, the profile is fetched by a form-encoded POST with userid as a
     * field.
     */
    @POST(ApiUrls.URL_VIEW_INFO)
    @FormUrlEncoded
    Single<ApiResponse<UserProfile>> getProfile(@Field("userid") String userid);
}
