/*
 * Application class that, at start, keeps itself as the static context, builds the one Retrofit
 * client every api call uses, installs the handler for server notices and registers AppRouter.
 * Through the lifecycle callbacks it tracks the resumed activity, which notice dialogs need as
 * their window. getContext and api work only after onCreate has run; until then the statics are
 * null.
 */
package base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalretec.modellib.data.model.ErrorButtonInfo;
import com.dalretec.modellib.data.model.ErrorDialogInfo;

import app.net.ApiUrls;
import app.net.NullOnEmptyConverterFactory;
import app.net.RequestHeaderInterceptor;
import app.net2.MessageDispatcher;
import app.router.AppRouter;
import app.router.RouterManager;
import core.model.lib.api.CurrentUser;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: holds the context, the API client and the screen in front, and registers the
 * handler for the server's 202, 207 and 303 replies.
 */
public class AppContext extends Application implements Application.ActivityLifecycleCallbacks {
    public static Context context;
    public static Retrofit retrofit;
    public static Activity topActivity;

    public static Context getContext() {
        return context;
    }

    public static <T> T api(Class<T> service) {
        // Each call asks Retrofit for a proxy of the interface, so retrofit must already be built
        // by onCreate.
        return retrofit.create(service);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The interceptor sits on the one shared client, so every request made through api passes
        // through it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestHeaderInterceptor()).build();
        // Converters are tried in the order added: NullOnEmptyConverterFactory gets each body
        // before Gson, and the RxJava2 adapter lets the interfaces return Single.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://" + ApiUrls.defaultDomain + "/")
                .client(client)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The handler is bound to the main looper, so messages posted from any thread can build
        // dialogs.
        MessageDispatcher.setHandler(new ServerMessageHandler());
        RouterManager.register(new AppRouter());
        // Registering itself lets topActivity follow the resumed screen.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * 202 shows the server's content with its button, 207 the server's dialog; 303 ends the
     * session.
     */
    public static class ServerMessageHandler extends Handler {
        public ServerMessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // 303 is handled before the topActivity check, so the session is cleared and the toast
            // shown even with no screen in front.
            if (msg.what == 303) {
                // Saving null clears the login user, after which WalletManager.getInstance returns
                // null.
                CurrentUser.save(null);
                Toast.makeText(context, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
                return;
            }
            // A dialog needs an activity window; with none resumed the 202 or 207 notice is
            // dropped.
            if (topActivity == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(topActivity);
            // A code whose obj is not the expected type falls to the last branch and shows
            // nothing.
            if (msg.what == 202 && msg.obj instanceof ErrorButtonInfo) {
                final ErrorButtonInfo info = (ErrorButtonInfo) msg.obj;
                builder.setMessage(info.content);
                // Without button text the dialog shows only the content, with no action.
                if (info.button != null && !TextUtils.isEmpty(info.button.text)) {
                    builder.setPositiveButton(info.button.text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // topActivity is read when the button is clicked, and the target goes
                            // to AppRouter, which opens only http or https addresses.
                            RouterManager.get().openTarget(topActivity, info.button.target);
                        }
                    });
                }
            } else if (msg.what == 207 && msg.obj instanceof ErrorDialogInfo) {
                ErrorDialogInfo info = (ErrorDialogInfo) msg.obj;
                // A null listener means the OK button just closes the dialog.
                builder.setTitle(info.title).setMessage(info.content).setPositiveButton(android.R.string.ok, null);
            } else {
                return;
            }
            builder.show();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is the one held, so a newer resumed screen is never
        // wiped by an older one's pause.
        if (topActivity == activity) {
            topActivity = null;
        }
    }

    /**
     * The remaining callbacks are required by the interface and left empty.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
