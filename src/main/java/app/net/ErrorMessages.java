/*
 * Turns any Throwable from a network call into a user-facing message string by checking its type
 * in a fixed order. Only the DNS, TLS and timeout case checks the device's connection state and
 * notifies ErrorReporter.
 */
package app.net;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.pingan.baselibs.utils.NetworkUtil;
import com.dalretec.modellib.net.ApiError;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLHandshakeException;

import app.util.ErrorReporter;

import base.app.AppContext;

public class ErrorMessages {
    public static final String MSG_NETWORK_ERROR = "网络连接异常，请检查您的网络状态";
    public static final String MSG_SERVER_ERROR = "服务器访问异常";
    public static final String MSG_TIMEOUT = "网络连接超时，请检查您的网络状态，稍后重试";
    public static final String MSG_PARSE_ERROR = "数据解析失败";
    public static final String MSG_UNKNOWN_ERROR = "未知异常,请稍后重试";

    public static String toErrorMessage(Throwable throwable) {
        // This default is kept for ConnectException, and for host, TLS or timeout failures while
        // the device is offline.
        String msg = MSG_NETWORK_ERROR;
        if (throwable instanceof NoSuchElementException || throwable instanceof CancellationException) {
            // Returns an empty string, not a message, for these two types.
            return "";

        } else if (throwable instanceof MalformedJsonException || throwable instanceof JsonSyntaxException) {
            msg = MSG_PARSE_ERROR;
        } else if (throwable instanceof ApiError) {
            // Passes the server-supplied text through unchanged, whatever getMsg returns.
            msg = ((ApiError) throwable).getMsg();
        } else if (throwable instanceof ConnectException) {
        } else if (throwable instanceof UnknownHostException ||
                throwable instanceof SSLHandshakeException ||
                throwable instanceof SocketTimeoutException) {
            // network is up, so the server side failed
            if (NetworkUtil.isConnected(AppContext.getContext())) {
                // For example, a SocketTimeoutException while connected yields MSG_TIMEOUT, and an
                // UnknownHostException yields MSG_SERVER_ERROR; both also call
                // onServerUnreachable.
                msg = throwable instanceof SocketTimeoutException ? MSG_TIMEOUT : MSG_SERVER_ERROR;

                ErrorReporter.getInstance().onServerUnreachable();

            }
        } else {
            // A null throwable also ends up here, since instanceof is false on null.
            msg = MSG_UNKNOWN_ERROR;
        }
        return msg;
    }
}
