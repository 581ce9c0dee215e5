/*
 * Checks that ErrorMessages.toErrorMessage turns each kind of failure into its user-facing text,
 * and that the three observer base classes log the error and pass that text on to their
 * onError(String). The first test reads ErrorReporter's unreachableCount before it starts, so only
 * the increments caused by its own conversions are counted. It then clears the active network in
 * Robolectric's ConnectivityManager shadow, which shows that a timeout is reported as a network
 * error when no network is up. The second test collects the messages from anonymous subclasses and
 * checks the log entries under ErrorLog.TAG.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dalretec.modellib.net.ApiError;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.net2.ApiSingleObserver;
import app.net2.ApiSubscriber;
import app.net2.BaseApiSubscriber;
import app.util.ErrorReporter;
import base.app.AppContext;
import common.log.ErrorLog;
import testing.AppTest;

public class ErrorMessagesTest extends AppTest {

    @Test
    public void eachFailureGetsItsText() {
        // The counter is shared and may already be nonzero from earlier tests, so it is read as a
        // baseline and only the change from it is checked.
        int reported = ErrorReporter.getInstance().unreachableCount;
        // A NoSuchElementException gets an empty message, not one of the MSG_ constants.
        assertEquals("", ErrorMessages.toErrorMessage(new NoSuchElementException()));
        assertEquals(ErrorMessages.MSG_PARSE_ERROR, ErrorMessages.toErrorMessage(new JsonSyntaxException("x")));
        // An ApiError carries its own server text, which is returned unchanged.
        assertEquals("余额不足", ErrorMessages.toErrorMessage(new ApiError(5, "余额不足")));
        assertEquals(ErrorMessages.MSG_NETWORK_ERROR, ErrorMessages.toErrorMessage(new ConnectException()));
        assertEquals(ErrorMessages.MSG_UNKNOWN_ERROR, ErrorMessages.toErrorMessage(new IllegalStateException()));
        assertEquals(ErrorMessages.MSG_TIMEOUT, ErrorMessages.toErrorMessage(new SocketTimeoutException()));
        assertEquals(ErrorMessages.MSG_SERVER_ERROR, ErrorMessages.toErrorMessage(new UnknownHostException()));
        // Of the seven conversions above, exactly two raise unreachableCount.
        assertEquals(reported + 2, ErrorReporter.getInstance().unreachableCount);

        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the timeout below becomes MSG_NETWORK_ERROR, although the same
        // exception type gave MSG_TIMEOUT above.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(ErrorMessages.MSG_NETWORK_ERROR, ErrorMessages.toErrorMessage(new SocketTimeoutException()));
        // This conversion leaves the counter alone, so it stays at the baseline plus two.
        assertEquals(reported + 2, ErrorReporter.getInstance().unreachableCount);
    }

    @Test
    public void observersLogTheErrorAndHandOnTheMessage() {
        final List<String> messages = new ArrayList<>();
        ApiError error = new ApiError(9, "失败");
        // Each base class is driven through the onError overload that takes the ApiError, and its
        // overridden onError(String) receives the converted text.
        new ApiSingleObserver<Object>() {
            @Override
            public void onError(String message) {
                messages.add(message);
            }
        }.onError(error);
        new ApiSubscriber<Object>() {
            @Override
            public void onError(String message) {
                messages.add(message);
            }
        }.onError(error);
        new BaseApiSubscriber<Object>() {
            @Override
            public void onError(String message) {
                messages.add(message);
            }
        }.onError(error);
        // There is one message per base class, and each one is the ApiError's own text.
        assertEquals(3, messages.size());
        for (String message : messages) {
            assertEquals("失败", message);
        }
        // Each base class logs once under ErrorLog.TAG, and the first entry carries the original
        // ApiError as its throwable.
        assertEquals(3, ShadowLog.getLogsForTag(ErrorLog.TAG).size());
        assertEquals(error, ShadowLog.getLogsForTag(ErrorLog.TAG).get(0).throwable);
    }
}
