package core.model.lib.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;

import app.api.UserApi2;
import app.model.UserSession;
import app.net2.ResponseTransformer;
import base.app.AppContext;
import core.model.lib.data.entity.UserEntity;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * The logged-in user: the session whose token goes with every request, and the user's profile.
 * Both are kept in memory and saved to preferences.
 */
public class CurrentUser {
    public static final String PREFS = "current_user";
    public static final String KEY_SESSION = "session";
    public static final String KEY_USER = "user";

    public static UserSession session;
    public static UserEntity loginUser;

    public static UserSession get() {
        if (session == null) {
            session = read(KEY_SESSION, UserSession.class);
        }
        return session;
    }

    public static UserEntity getLoginUser() {
        if (loginUser == null) {
            loginUser = read(KEY_USER, UserEntity.class);
        }
        return loginUser;
    }

    public static void save(UserSession userSession) {
        session = userSession;
        write(KEY_SESSION, userSession);
    }

    public static void saveLoginUser(UserEntity user) {
        loginUser = user;
        write(KEY_USER, user);
    }

    /**
     * Logs in with the user id and password, then loads and keeps the user's own profile.
     */
    public static Single<UserEntity> login(String userid, String password) {
        return AppContext.api(UserApi2.class)
                .loginWithPassword(null, null, userid, password, null, Build.MODEL, null)
                .compose(ResponseTransformer.<UserSession>forType(UserSession.class))
                .doOnSuccess(new Consumer<UserSession>() {
                    @Override
                    public void accept(UserSession userSession) {
                        save(userSession);
                    }
                })
                .flatMap(new io.reactivex.functions.Function<UserSession, Single<UserEntity>>() {
                    @Override
                    public Single<UserEntity> apply(UserSession userSession) {
                        return loadMyInfo(userSession.userid);
                    }
                });
    }

    /**
     * Logs in again with the saved token and saves the new session.
     */
    public static Single<UserSession> relogin(String userid, String token) {
        return AppContext.api(UserApi2.class)
                .quickLogin(token, null, Build.MODEL, null)
                .compose(ResponseTransformer.<UserSession>forType(UserSession.class))
                .doOnSuccess(new Consumer<UserSession>() {
                    @Override
                    public void accept(UserSession userSession) {
                        save(userSession);
                    }
                });
    }

    /**
     * Loads the logged-in user's own profile and keeps it as the login user.
     */
    public static Single<UserEntity> loadMyInfo(String userid) {
        return AppContext.api(UserApi2.class).getViewInfo(userid, null, null)
                .compose(ResponseTransformer.<UserEntity>forType(UserEntity.class))
                .doOnSuccess(new Consumer<UserEntity>() {
                    @Override
                    public void accept(UserEntity user) {
                        saveLoginUser(user);
                    }
                });
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    private static void write(String key, Object value) {
        prefs().edit().putString(key, value == null ? null : new Gson().toJson(value)).apply();
    }
}
