/*
 * Tests ResponseTransformer.forType applied to a UserApi2 getViewInfo call. viewInfo subscribes
 * and stores the UserEntity or the error in result[0], and whether the callback ran on the main
 * looper in result[1]. It then waits until result[0] is set, so callers reset result[0] to null
 * before calling it again. The tests cover plain success, a new login and retry after the backend
 * expires the token, and codes 202, 207 and 303. Those three are handed to MessageDispatcher's
 * handler as Messages and still end in an ApiError, while 500 only fails. The last test leaves the
 * program's own handler in place to show the 207 dialog and end the session on 303.
 */
package app.net2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalretec.modellib.data.model.ErrorButtonInfo;
import com.dalretec.modellib.data.model.ErrorDialogInfo;
import com.dalretec.modellib.net.ApiError;

import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi2;
import backend.Backend;
import base.app.AppContext;
import common.client.app.DestinationActivity;
import core.model.lib.api.CurrentUser;
import core.model.lib.data.entity.UserEntity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import testing.AppTest;

public class ResponseTransformerTest extends AppTest {
    /**
     * Slot 0 holds the value or the error, and slot 1 holds whether the callback ran on the main
     * thread.
     */
    final Object[] result = new Object[2];

    void viewInfo() throws Exception {
        AppContext.api(UserApi2.class).getViewInfo("1001", null, null)
                .compose(ResponseTransformer.<UserEntity>forType(UserEntity.class))
                .subscribe((u, e) -> {
                    // RxJava's BiConsumer subscribe passes exactly one non-null argument, so
                    // result[0] becomes non-null on success and on failure alike.
                    result[0] = u != null ? u : e;
                    result[1] = Looper.myLooper() == Looper.getMainLooper();
                });
        // The call completes asynchronously, so this waits until the callback has run.
        await(() -> result[0] != null);
    }

    @Test
    public void successGivesDataOnTheMainThread() throws Exception {
        login("1001");
        viewInfo();
        assertEquals("用户1001", ((UserEntity) result[0]).realmGet$nickname());
        // The transformer delivers results on the main looper.
        assertEquals(true, result[1]);
        // forType keeps one transformer per class: the same class gives the same instance, and a
        // different class gives a different one.
        assertSame(ResponseTransformer.forType(UserEntity.class), ResponseTransformer.forType(UserEntity.class));
        assertNotEquals(ResponseTransformer.forType(UserEntity.class), ResponseTransformer.forType(String.class));
    }

    @Test
    public void staleTokenLogsInAgainAndRepeatsTheRequest() throws Exception {
        login("1001");
        String oldToken = CurrentUser.get().getSessionToken();
        // Invalidates the stored token on the backend, so the first attempt is rejected.
        backend.expireToken("1001");
        viewInfo();
        assertEquals("用户1001", ((UserEntity) result[0]).realmGet$nickname());
        // The transformer logged in again, which replaced the token, and the retried request then
        // returned the user.
        assertNotEquals(oldToken, CurrentUser.get().getSessionToken());
        Backend.Request last = backend.requests.get(backend.requests.size() - 1);
        assertEquals("user/viewinfo.php", last.key);
        // The last request the backend saw is the repeated viewinfo call, and it carries the new
        // token, so the retry was built after the token refresh.
        assertEquals(CurrentUser.get().getSessionToken(), last.headers.get("TOKEN"));
    }

    @Test
    public void codes202And207And303ReachTheHandlerAndStillFail() throws Exception {
        final List<Message> received = new ArrayList<>();
        MessageDispatcher.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) takes a copy because the looper recycles the original once
                // handleMessage returns.
                received.add(Message.obtain(msg));
            }
        });
        // The server answers in enqueue order, one response per viewInfo call below.
        MockWebServer server = mockServer();
        server.enqueue(new MockResponse().setBody("{\"code\":202,\"info\":\"i202\",\"content\":\"c\",\"button\":{\"text\":\"去充值\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":207,\"info\":\"i207\",\"data_err\":{\"title\":\"t\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":303,\"info\":\"i303\"}"));
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"info\":\"服务器忙\"}"));
        for (int code : new int[]{202, 207, 303, 500}) {
            // Cleared so that the wait inside viewInfo is for this call's result, not the previous
            // one.
            result[0] = null;
            viewInfo();
            // Every code, including the three passed to the handler, still ends the call with an
            // ApiError carrying that code.
            assertEquals(code, ((ApiError) result[0]).code);
        }
        // For 500, the info text becomes the error message.
        assertEquals("服务器忙", ((ApiError) result[0]).getMsg());
        // Only 202, 207 and 303 produce a Message; 500 sends none.
        assertEquals(3, received.size());
        // For 202, obj is an ErrorButtonInfo built from the content and button fields of the body.
        ErrorButtonInfo button = (ErrorButtonInfo) received.get(0).obj;
        assertEquals("c", button.content);
        assertEquals("去充值", button.button.text);
        assertEquals(207, received.get(1).what);
        // For 207, what is the code and obj is the ErrorDialogInfo read from data_err.
        assertEquals("t", ((ErrorDialogInfo) received.get(1).obj).title);
        assertEquals(303, received.get(2).what);
        // For 303, only the code is sent, with no payload.
        assertNull(received.get(2).obj);
    }

    @Test
    public void theProgramsHandlerShowsTheServersDialogAndEndsTheSessionOn303() throws Exception {
        login("1001");
        // No handler is set here, so the program's own handler receives the codes; an activity is
        // set up first.
        Robolectric.buildActivity(DestinationActivity.class).setup();
        MockWebServer server = mockServer();
        server.enqueue(new MockResponse().setBody("{\"code\":207,\"info\":\"i\",\"data_err\":{\"title\":\"提示\",\"content\":\"余额不足\"}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":303,\"info\":\"i\"}"));
        viewInfo();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog body is the content field of data_err.
        assertEquals("余额不足", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        result[0] = null;
        viewInfo();
        // The 303 response ends the session, leaving no current user.
        assertNull(CurrentUser.get());
    }
}
