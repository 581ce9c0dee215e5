/*
 * Exercises RequestHeaderInterceptor and the Retrofit response converter. call builds an
 * OkHttpClient whose first interceptor is RequestHeaderInterceptor. Its second interceptor records
 * the rewritten request into sent and answers with a fixed JSON body, so each test can read the
 * headers and the final URL from sent. ApiUrls keeps its state in statics, so restoreDomain resets
 * the domain and the debug flag after every test. The tests cover session headers, the debug
 * rewrite to plain http on port 1280, the non-debug domain swap with its UrlRecorder entry, and
 * the converter's handling of an empty body.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import app.net2.ApiResponse;
import app.util.CommonHelper;
import base.app.AppContext;
import core.model.lib.api.CurrentUser;
import core.net.UrlRecorder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import testing.AppTest;

public class NetworkClientTest extends AppTest {
    /**
     * JUnit makes a fresh instance for each test method, so every test starts with an empty list;
     * index 0 is that test's first call.
     */
    final List<Request> sent = new ArrayList<>();

    /** The interceptor in front of a fake network that records the request and answers "{}". */
    String call(String url) throws Exception {
        // Interceptors run in the order they are added, so the recorder sees the request after
        // RequestHeaderInterceptor has added its headers and rewritten the URL.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestHeaderInterceptor())
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    // The body holds a non-ASCII value, so a caller can check that the response
                    // text is decoded intact.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{\"a\":\"值\"}")).build();
                }).build();
        // Returns the body text that came back through the whole interceptor chain.
        return client.newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @After
    public void restoreDomain() {
        // These values live in ApiUrls statics and would otherwise leak into the next test; debug
        // is set back on because the first test relies on it without setting it.
        ApiUrls.currentDomain = ApiUrls.defaultDomain;
        ApiUrls.setDebugEnabled(true);
    }

    @Test
    public void headersFollowTheSessionAndDebugUsesPlainHttpOn1280() throws Exception {
        call("https://user.service.example/a.php?x=1");
        Request request = sent.get(0);
        assertEquals(CommonHelper.getUa(), request.header("UA"));
        assertEquals(RequestHeaderInterceptor.getUserAgent(), request.header("User-Agent"));
        // No user is logged in yet, so no UID header is sent.
        assertNull(request.header("UID"));
        assertEquals("http://user.service.example:1280/a.php?x=1", request.url().toString());

        // After login the interceptor adds UID and TOKEN taken from CurrentUser.
        login("1001");
        call("https://pay.service.example/b.php");
        assertEquals("1001", sent.get(1).header("UID"));
        assertEquals(CurrentUser.get().getSessionToken(), sent.get(1).header("TOKEN"));
    }

    @Test
    public void nonDebugRewriteIsRecordedAndDecoded() throws Exception {
        ApiUrls.setDebugEnabled(false);
        ApiUrls.currentDomain = "backup.example";
        assertEquals("{\"a\":\"值\"}", call("https://user.service.example/a.php"));
        // With debug off, the leading user label is kept and the rest of the host is replaced by
        // currentDomain: user.service.example becomes user.backup.example.
        assertEquals("https://user.backup.example/a.php", sent.get(0).url().toString());
        // The rewritten URL is appended to UrlRecorder.urls.
        assertEquals("https://user.backup.example/a.php", UrlRecorder.urls.get(UrlRecorder.urls.size() - 1));

        int recorded = UrlRecorder.urls.size();
        // This URL passes through unchanged and adds nothing to UrlRecorder.
        call("https://img.example/bkdm.php");
        assertEquals("https://img.example/bkdm.php", sent.get(1).url().toString());
        assertEquals(recorded, UrlRecorder.urls.size());
    }

    @Test
    public void emptyBodyConvertsToNullAndOthersReachGson() throws Exception {
        // The converter comes from the app's own Retrofit instance, so this tests the chain
        // AppContext.retrofit registered for ApiResponse.
        Converter<ResponseBody, ApiResponse> converter =
                AppContext.retrofit.responseBodyConverter(ApiResponse.class, new Annotation[0]);
        // An empty body yields null instead of a parse error; a non-empty body is parsed, here
        // giving code 202.
        assertNull(converter.convert(ResponseBody.create(MediaType.parse("application/json"), "")));
        assertEquals(202, converter.convert(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":202}")).code);
    }
}
