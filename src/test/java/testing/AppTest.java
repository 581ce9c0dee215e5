/*
 * Base class for the app's Robolectric tests: one backend runs per test class, and ApiUrls is put
 * in debug mode. Before each test the session and all Realm data are cleared. After each test the
 * main looper is drained and the proxy port is pointed back at the backend, undoing any mockServer
 * call. await polls a condition while running the main looper, and login builds on it to log in a
 * seeded user.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import app.net.ApiUrls;
import backend.Backend;
import base.app.AppContext;
import core.model.lib.api.CurrentUser;
import core.model.lib.data.entity.UserEntity;
import io.realm.Realm;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Runs the program under Robolectric against the backend stand-in, in debug mode.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Backend.start sets http.proxyHost and http.proxyPort, which is how the app's requests
        // reach it.
        backend = Backend.start();
        ApiUrls.setDebugEnabled(true);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void resetProgramState() {
        CurrentUser.session = null;
        CurrentUser.loginUser = null;
        Realm.getDefaultInstance().deleteAll();
    }

    /**
     * Sends the app's requests to a MockWebServer instead of the backend, for replies a test
     * writes itself; the next test goes back to the backend.
     */
    public static MockWebServer mockServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        // Only the port is switched, since proxyHost stays 127.0.0.1. Evicting pooled connections
        // keeps the next request from reusing a connection to the old port.
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        ((OkHttpClient) AppContext.retrofit.callFactory()).connectionPool().evictAll();
        return server;
    }

    @After
    public void useBackend() {
        // runs what is still posted, e.g. Butter Knife re-enabling clicks after a debounced one
        shadowOf(Looper.getMainLooper()).idle();
        System.setProperty("http.proxyPort", String.valueOf(backend.server.getAddress().getPort()));
    }

    /**
     * Runs the main looper until the condition holds (5 s at most).
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The 5 s deadline is in wall-clock time; the 5 ms sleeps give background threads, such as
        // network calls, time to deliver between looper runs.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A last idle runs whatever the deliveries that made the condition true have posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Seeds a user on the backend and logs in as that user through CurrentUser.
     */
    public static UserEntity login(String userid) throws Exception {
        // addUser replaces any user with the same id, so a repeated login of one id starts from
        // fresh backend state.
        backend.addUser(userid, "secret").addProperty("nickname", "用户" + userid);
        final UserEntity[] user = new UserEntity[1];
        // The one-element array lets the lambda hand back the user; await runs the looper until it
        // has arrived.
        CurrentUser.login(userid, "secret").subscribe(u -> user[0] = u);
        await(() -> user[0] != null);
        return user[0];
    }
}
