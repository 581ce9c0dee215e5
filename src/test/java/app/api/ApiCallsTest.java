/*
 * Checks the Retrofit interfaces against a MockWebServer. Each test queues canned replies and
 * makes its calls in the same order. It then reads the recorded requests back one by one and
 * compares the request line, headers and form body, and it also checks the parsed reply data. The
 * request lines carry the service host names, so they also check which host each interface
 * targets.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalretec.modellib.data.model.MsgUserInfo;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import base.app.AppContext;
import app.net2.ApiResponse;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import testing.AppTest;

public class ApiCallsTest extends AppTest {

    @Test
    public void userCallsSendTheirFormsAndQueriesAndParseTheReplies() throws Exception {
        MockWebServer server = mockServer();
        // One queued reply for each call below, served in order; the third holds a follow list and
        // the fourth an upload result.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[{\"userid\":\"7\",\"nickname\":\"小七\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"url\":\"https://img/1.jpg\"}}"));
        UserApi2 api = AppContext.api(UserApi2.class);

        api.sendVerifyCode(1, "86", "13800000000", "udid", "s1").blockingGet();
        RecordedRequest request = server.takeRequest();
        assertEquals("POST http://user.service.example:1280/verifycode.php HTTP/1.1", request.getRequestLine());
        assertTrue(request.getHeader("UA").startsWith("com.mo.chat/1.0 (Android "));
        // Form fields arrive in parameter order, so reordering the interface parameters breaks
        // this comparison.
        assertEquals("type=1&areacode=86&mobile=13800000000&udid=udid&sign=s1", request.getBody().readUtf8());

        // Only the nickname reaches the body, percent-encoded as UTF-8; the six null arguments are
        // left out of the form.
        api.updateProfile("昵称", null, null, null, null, null, null).blockingGet();
        assertEquals("nickname=%E6%98%B5%E7%A7%B0", server.takeRequest().getBody().readUtf8());

        // These calls return the raw reply, so data is read directly instead of through
        // ResponseTransformer.
        List<MsgUserInfo> follows = api.getFollowList("0", "20").blockingGet().data;
        assertEquals("小七", follows.get(0).nickname);
        assertEquals("offset=0&limit=20", server.takeRequest().getBody().readUtf8());

        // A two-byte JPEG part is enough to check the multipart Content-Type and the filename in
        // the body.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "a.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2}));
        Map<String, String> uploaded = api.uploadImageVideo(part).blockingGet().data;
        assertEquals("https://img/1.jpg", uploaded.get("url"));
        request = server.takeRequest();
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        assertTrue(request.getBody().readUtf8().contains("filename=\"a.jpg\""));
    }

    @Test
    public void queryOnlyPostsAndVideoCallsGoWhereTheySay() throws Exception {
        MockWebServer server = mockServer();
        // Three identical empty successes, one for each of the three calls.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        }
        AppContext.api(UserApi2.class).sayHello("9").blockingGet();
        RecordedRequest request = server.takeRequest();
        assertEquals("POST http://nearby.service.example:1280/fullscreen/click_say_hello?userid=9 HTTP/1.1", request.getRequestLine());
        // The userid goes in the query string, and this POST carries no body at all.
        assertEquals(0, request.getBodySize());

        AppContext.api(UserApi2.class).getBanner(3).blockingGet();
        assertEquals("GET http://user.service.example:1280/banner.php?pos=3 HTTP/1.1", server.takeRequest().getRequestLine());

        // VideoApi is checked the same way, and code 0 is read from the reply itself.
        ApiResponse<?> reply = AppContext.api(VideoApi.class).createSession("1", "2", "c", "v", "s").blockingGet();
        assertEquals(0, reply.code);
        request = server.takeRequest();
        assertEquals("POST http://video.service.example:1280/session.php HTTP/1.1", request.getRequestLine());
        assertEquals("caller_userid=1&called_userid=2&channelid=c&streamtype=v&sign=s", request.getBody().readUtf8());
    }
}
