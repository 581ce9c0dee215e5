/*
 * Declares the Retrofit endpoints for the user side of the app: sign-up and login, profile reads
 * and updates, follows, uploads, red packets, greetings and call reviews. Every method returns a
 * Single wrapping ApiResponse, so nothing is sent until the Single is subscribed. Each annotation
 * carries an absolute URL, which Retrofit uses in place of any base URL. Form methods send their
 * arguments as url-encoded fields, query methods send them as URL parameters, and multipart
 * methods send them as parts of one body. Composing a returned Single with ResponseTransformer
 * yields the data on code 0 and an ApiError for other codes.
 */
package app.api;

import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.ViedoEvaluate;

import app.model.AlbumResult;
import app.model.BannerInfo;
import app.model.ChatRequestResult;
import core.model.lib.data.entity.GreetInfo;
import app.model.GreetingResult;
import app.model.GuardInfo;
import app.model.OpenRedPacketResult;
import app.model.RandomNameInfo;
import app.model.RedPacketDetail;
import app.model.UserSession;
import core.model.lib.data.entity.UserEntity;

import app.net2.ApiResponse;
import app.net2.EmptyData;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The type argument of ApiResponse names the model that the converter fills from the reply's data
 * field, and EmptyData marks calls whose data is not used.
 */
public interface UserApi2 {
    /**
     * Takes no arguments, so Retrofit sends this POST with an empty body and reads the reply's
     * data as RandomNameInfo.
     */
    @POST("https://user.service.example/rand/randName")
    Single<ApiResponse<RandomNameInfo>> randomName();

    /**
     * pos is appended to the URL as a query parameter, and being a primitive int it is always
     * present, unlike String or boxed arguments, which Retrofit skips when null.
     */
    @GET("https://user.service.example/banner.php")
    Single<ApiResponse<BannerInfo>> getBanner(@Query("pos") int pos);

    @POST("https://user.service.example/verifycode.php")
    @FormUrlEncoded
    Single<ApiResponse<EmptyData>> sendVerifyCode(@Field("type") int type, @Field("areacode") String areacode, @Field("mobile") String mobile,
                                               @Field("udid") String udid, @Field("sign") String sign);

    /**
     * all_album is a single form field, so the caller must already have put the whole album into
     * one string.
     */
    @POST("https://user.service.example/dating_album_photo/set.php")
    @FormUrlEncoded
    Single<ApiResponse<AlbumResult>> setAlbumPhotos(@Field("all_album") String all_album);

    /**
     * The long timestamp is written into the form as its decimal text, and the id, timestamp and
     * sign are sent as given.
     */
    @POST("https://user.service.example/getredpacket/openpacket.php")
    @FormUrlEncoded
    Single<ApiResponse<OpenRedPacketResult>> openRedPacket(@Field("redpacket_id") String redpacket_id,
                                                       @Field("timestamp") long timestamp,
                                                       @Field("sign") String sign);

    /**
     * offset and limit are Strings, so the caller converts paging numbers to text, and the data
     * comes back as a list of MsgUserInfo.
     */
    @POST("https://user.service.example/followlist/json.php")
    @FormUrlEncoded
    Single<ApiResponse<List<MsgUserInfo>>> getFollowList(@Field("offset") String offset, @Field("limit") String limit);

    @POST("https://user.service.example/update.php")
    @FormUrlEncoded
    Single<ApiResponse<UserUpdateResp>> updateProfile(@Field("nickname") String nickname, @Field("birthday") String birthday,
                                                   @Field("gender") Integer gender, @Field("signtext") String signtext,
                                                   @Field("iconurl") String iconurl, @Field("devicetoken") String devicetoken,
                                                   @Field("invite") String invite);

    /**
     * Takes the same three red-packet fields as openRedPacket, but with the timestamp already
     * given as a String.
     */
    @POST("https://user.service.example/getredpacket/getpacketdetails.php")
    @FormUrlEncoded
    Single<ApiResponse<RedPacketDetail>> getRedPacketDetails(@Field("redpacket_id") String redpacket_id,
                                                      @Field("timestamp") String timestamp,
                                                      @Field("sign") String sign);

    /**
     * Posts to a different host from most calls here, and op, userid, timestamp and sign are
     * passed through unchanged.
     */
    @POST("https://service.example/user/accost/greetings.php")
    @FormUrlEncoded
    Single<ApiResponse<GreetingResult>> sendGreeting(@Field("op") String op, @Field("userid") String userid,
                                                   @Field("timestamp") String timestamp, @Field("sign") String sign);

    /**
     * 使用第三方凭证登录
     */
    @POST("https://user.service.example/openid_login.php")
    @FormUrlEncoded
    Single<ApiResponse<UserSession>> openIdLogin(@Field("type") String type, @Field("openid") String openid, @Field("unionid") String unionid,
                                             @Field("name") String name, @Field("gender") int gender, @Field("iconurl") String iconurl,
                                             @Field("devicetoken") String devicetoken, @Field("device") String params, @Field("sign") String sign);

    /**
     * Resets the password from area code, mobile number and verification code, and only one
     * new-password field, passwd_one, is sent.
     */
    @POST("https://user.service.example/dating_login/reset_passwd.php")
    @FormUrlEncoded
    Single<ApiResponse<EmptyData>> resetPassword(@Field("areacode") String areacode, @Field("mobile") String mobile,
                                               @Field("verifycode") String verifycode, @Field("passwd_one") String passwdOne,
                                               @Field("sign") String sign);

    /**
     * Logs in by verification code and returns a UserSession like the other login calls, with
     * devicetoken and device forwarded as given.
     */
    @POST("https://user.service.example/login/codelogin.php")
    @FormUrlEncoded
    Single<ApiResponse<UserSession>> loginByCode(@Field("areacode") String areacode, @Field("mobile") String mobile,
                                              @Field("verifycode") String verifycode, @Field("devicetoken") String devicetoken,
                                              @Field("device") String device, @Field("sign") String sign);

    /**
     * Takes both mobile fields and a userid, and because Retrofit drops null fields, a caller can
     * leave out whichever way of naming the account it does not use.
     */
    @POST("https://user.service.example/login.php")
    @FormUrlEncoded
    Single<ApiResponse<UserSession>> loginWithPassword(@Field("areacode") String areacode, @Field("mobile") String mobile,
                                         @Field("userid") String userid, @Field("password") String password, @Field("devicetoken") String devicetoken,
                                            @Field("device") String device, @Field("sign") String sign);

    /**
     * The part's name, filename and headers come from the MultipartBody.Part the caller builds,
     * and the reply's data is a string-to-string map.
     */
    @POST("https://user.service.example/upload/image_video.php")
    @Multipart
    Single<ApiResponse<Map<String, String>>> uploadImageVideo(@Part MultipartBody.Part file);

    //日志上传
    @POST("https://user.service.example/upload/err_log.php")
    @Multipart
    Single<ApiResponse<EmptyData>> uploadErrorLog(@Part MultipartBody.Part... files);

    //退出登录
    @POST("https://user.service.example/login/logout")
    Single<ApiResponse<EmptyData>> logout();

    //关注
    @GET("https://user.service.example/addfollow.php")
    Single<ApiResponse<EmptyData>> addFollow(@Query("userid") String userid);

    //取消关注
    @GET("https://user.service.example/delfollow.php")
    Single<ApiResponse<EmptyData>> removeFollow(@Query("userid") String userid);

    /**
     * Same arguments and result type as openRedPacket, posted to a different endpoint.
     */
    @POST("https://user.service.example/getredpacket.php")
    @FormUrlEncoded
    Single<ApiResponse<OpenRedPacketResult>> getRedPacket(@Field("redpacket_id") String redpacket_id,
                                                                @Field("timestamp") long timestamp,
                                                                @Field("sign") String sign);

    /**
     * Posts to the same update endpoint as updateProfile but with only the two media URL fields,
     * returning the same UserUpdateResp.
     */
    @POST("https://user.service.example/update.php")
    @FormUrlEncoded
    Single<ApiResponse<UserUpdateResp>> updateMedia(@Field("video_pictures_url") String video_pictures_url,
                                         @Field("image_video_url") String image_video_url);

    /**
     * Looks up a profile by userid or username along with a refer value; getViewInfoByName calls
     * the same endpoint without refer.
     */
    @POST("https://user.service.example/viewinfo.php")
    @FormUrlEncoded
    Single<ApiResponse<UserEntity>> getViewInfo(@Field("userid") String userid,
                                              @Field("username") String username,
                                              @Field("refer") String refer);

    /**
     * Room id, gold amount, count and remark all go as Strings, and the reply's data is read as
     * RedPacketInfo.
     */
    @POST("https://user.service.example/putpackets.php")
    @FormUrlEncoded
    Single<ApiResponse<RedPacketInfo>> putRedPacket(@Field("roomid") String roomid, @Field("goldnum") String goldnum,
                                                @Field("num") String num, @Field("remark") String remark);

    /**
     * Posts a call review to another host with star and tag as Strings, and reads the reply's data
     * as GreetingResult.
     */
    @POST("https://service.example/video/cdr/review.php")
    @FormUrlEncoded
    Single<ApiResponse<GreetingResult>> submitCallReview(@Field("channelid") String channelid, @Field("userid") String userid,
                                                 @Field("star") String star, @Field("tag") String tag, @Field("sign") String sign);

    /**
     * The Java parameter names token and signature differ from the field names devicetoken and
     * sign that the server receives.
     */
    @POST("https://user.service.example/register.php")
    @FormUrlEncoded
    Single<ApiResponse<UserSession>> register(@Field("areacode") String areacode, @Field("mobile") String mobile,
                                          @Field("verifycode") String verifycode, @Field("devicetoken") String token,
                                          @Field("password") String password, @Field("sign") String signature);

    //上传文件
    @POST("https://user.service.example/upload.php")
    @Multipart
    Single<ApiResponse<Map<String, String>>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 获取守护信息
     */
    @GET("https://user.service.example/guardquery.php")
    Single<ApiResponse<GuardInfo>> getGuardInfo(@Query("userid") String userid);

    //获取用户基本资料
    @POST("https://user.service.example/viewinfo.php")
    @FormUrlEncoded
    Single<ApiResponse<UserEntity>> getViewInfoByName(@Field("userid") String userid, @Field("username") String username);

    /**
     * Logs in from a logintoken, signed and carrying device information like the other login
     * calls.
     */
    @POST("https://user.service.example/quicklogin.php")
    @FormUrlEncoded
    Single<ApiResponse<UserSession>> quickLogin(@Field("logintoken") String logintoken, @Field("devicetoken") String devicetoken,
                                             @Field("device") String device, @Field("sign") String sign);

    /**
     * Multipart single-file upload like uploadFile, to a different path, returning a string map.
     */
    @POST("https://user.service.example/dating_upload.php")
    @Multipart
    Single<ApiResponse<Map<String, String>>> uploadDatingImage(@Part MultipartBody.Part file);

    /**
     * A POST on another host whose only input, userid, travels in the query string instead of a
     * form body.
     */
    @POST("https://nearby.service.example/fullscreen/click_say_hello")
    Single<ApiResponse<GreetInfo>> sayHello(@Query("userid") String userid);

    /**
     * Form POST carrying content plus a timestamp and sign that the caller supplies, with the
     * reply read as ChatRequestResult.
     */
    @POST("https://nearby.service.example/chatrequest/send")
    @FormUrlEncoded
    Single<ApiResponse<ChatRequestResult>> sendChatRequest(@Field("userid") String userid,
                                                       @Field("timestamp") String timestamp,
                                                       @Field("content") String content,
                                                       @Field("sign") String sign);

    /**
     * Like sayHello, a POST whose userid is a query parameter, with the reply's data read as
     * ViedoEvaluate.
     */
    @POST("https://video.service.example/cdr/tags.php")
    Single<ApiResponse<ViedoEvaluate>> getVideoTags(@Query("userid") String userid);
}
