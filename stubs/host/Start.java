// The host's launch class (Robolectric stands in for the Android device): starts the backend
// stand-in, seeds one user, logs that user in through the program's CurrentUser, launches the
// launcher activity and prints what the screen shows.
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mo.chat.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.ApiUrls;
import backend.Backend;
import core.model.lib.api.CurrentUser;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        ApiUrls.setDebugEnabled(true);
        JsonObject user = backend.addUser("10001", "secret");
        user.addProperty("username", "10001");
        user.addProperty("nickname", "小陌");
        user.addProperty("avatar", "http://img.service.example/iconurl/default.png");
        user.addProperty("signtext", "今天也要开心");
        user.addProperty("gold", 520);
        backend.mine.settings("10001").addProperty("dnd_mode", 2);

        CurrentUser.login("10001", "secret").subscribe(u -> { }, Throwable::printStackTrace);
        idle(() -> CurrentUser.getLoginUser() != null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle(() -> false);
        System.out.println("=== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        backend.stop();
    }

    /** Runs the main looper until the condition holds, 2 s at most. */
    static void idle(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof CheckBox) {
            System.out.println("[" + (((CheckBox) view).isChecked() ? "x" : " ") + "] " + ((CheckBox) view).getText());
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
