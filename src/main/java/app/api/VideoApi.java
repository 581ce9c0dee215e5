/*
 * Declares the Retrofit endpoints for video and audio calls: joining, creating and verifying a
 * call session, reporting a call and uploading call or verification video. As in UserApi2, each
 * method returns a Single of ApiResponse that sends its request on subscribe and can be unwrapped
 * with ResponseTransformer.
 */
package app.api;

import com.dalretec.modellib.data.model.JoinInfo;

import app.net2.ApiResponse;
import app.net2.EmptyData;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface VideoApi {
    /**
     * 开始视频聊天
     */
    @POST("https://video.service.example/join.php")
    @FormUrlEncoded
    Single<ApiResponse<JoinInfo>> joinVideo(@Field("userid") String userid);

    /**
     * 开始打电话
     */
    @POST("https://video.service.example/session.php")
    @FormUrlEncoded
    Single<ApiResponse<JoinInfo>> createSession(@Field("caller_userid") String caller_userId, @Field("called_userid") String called_userId,
                        @Field("channelid") String channelid, @Field("streamtype") String streamtype, @Field("sign") String sign);

    @POST
    @Multipart
    Single<ApiResponse<EmptyData>> uploadVideoFile(@Url String url, @Part MultipartBody.Part file, @Part("channelid") RequestBody channelId,
                                                @Part("streamsid") RequestBody meetingId, @Part("s") RequestBody streams);

    //视频认证
    @Multipart
    @POST("https://video.service.example/videoverify.php")
    Single<ApiResponse<EmptyData>> verifyVideo(@Part MultipartBody.Part file);

    /**
     * Audio counterpart of joinVideo, returning the same JoinInfo.
     */
    @POST("https://video.service.example/joinaudio.php")
    @FormUrlEncoded
    Single<ApiResponse<JoinInfo>> joinAudio(@Field("userid") String userid);

    /**
     * Takes the same five fields as createSession, posted to a verify endpoint.
     */
    @POST("https://video.service.example/session/cdr_verify.php")
    @FormUrlEncoded
    Single<ApiResponse<JoinInfo>> verifySession(@Field("caller_userid") String caller_userId, @Field("called_userid") String called_userId,
                                            @Field("channelid") String channelid, @Field("streamtype") String streamtype, @Field("sign") String sign);

    /**
     * status and type are forwarded as Strings with no checks in this interface.
     */
    @POST("https://video.service.example/cdr.php")
    @FormUrlEncoded
    Single<ApiResponse<EmptyData>> reportCall(@Field("called_userid") String called_userid, @Field("channelid") String channelid,
                                          @Field("status") String status, @Field("type") String type, @Field("sign") String sign);
}
