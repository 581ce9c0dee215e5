/*
 * OkHttp interceptor that stamps every request with the app UA and a browser User-Agent, plus UID
 * and TOKEN headers when a session exists. For hosts containing ApiUrls.defaultDomain it swaps in
 * ApiUrls.currentDomain. Outside debug mode it also records the rewritten URL and replaces the
 * response body with CommonHelper.decodeResponse of the raw bytes. Requests to other hosts keep
 * their URL and body.
 */
package app.net;

import android.webkit.WebSettings;

import app.model.UserSession;
import core.model.lib.api.CurrentUser;
import app.util.CommonHelper;

import base.app.AppContext;

import core.net.UrlRecorder;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestHeaderInterceptor implements Interceptor {

    public static String getUserAgent() {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(AppContext.getContext());
        } catch (Exception e) {
            // Fallback used if WebSettings throws for any reason.
            userAgent = System.getProperty("http.agent");
        }
        StringBuilder sb = new StringBuilder();
        // escape non-printable characters, header values must be ASCII
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= 0x1f || c >= 0x7f) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        HttpUrl httpUrl = request.url();

        //插入UA/用户Id/TOKEN
        builder.header("UA", CommonHelper.getUa()).removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());
        UserSession userSession = CurrentUser.get();
        // header() replaces any existing value, so a caller's own UID or TOKEN is overwritten;
        // with no session, those headers stay as the caller sent them.
        if (userSession != null) {
            builder.header("UID", userSession.realmGet$userid())
                    .header("TOKEN", userSession.getSessionToken());
        }

        //Replace default domain with the current one
        boolean isApiHost = httpUrl.host().contains(ApiUrls.defaultDomain);
        // A user-subdomain host keeps its prefix. In debug mode the scheme becomes http and :1280
        // follows the new domain; otherwise only the domain changes.
        if (isApiHost) {
            if (ApiUrls.isDebugEnabled()) {
                //use plain http on port 1280 of the current domain
                String urlString = httpUrl.toString().replaceFirst("https", "http").replaceFirst(ApiUrls.defaultDomain, ApiUrls.currentDomain + ":1280");
                builder.url(urlString);
            } else {
                String urlString = httpUrl.toString().replaceFirst(ApiUrls.defaultDomain, ApiUrls.currentDomain);
                builder.url(urlString);
                UrlRecorder.record(urlString);
            }
        }

        Response response = chain.proceed(builder.build());
        // Debug and non-API responses are returned raw, without decoding.
        if (!isApiHost || ApiUrls.isDebugEnabled()) {
            return response;
        }
        ResponseBody body = response.body();
        if (body != null) {
            // bytes() reads the whole body into memory and consumes it, so a fresh body with the
            // same content type must replace it.
            String decoded = CommonHelper.decodeResponse(body.bytes());
            response = response.newBuilder().body(ResponseBody.create(body.contentType(), decoded)).build();
        }
        return response;
    }
}
