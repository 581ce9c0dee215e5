/*
 * Holds the logged-in session and profile in static fields. Each is loaded lazily from the
 * "current_user" preferences as Gson JSON and written back on every save. login and relogin call
 * the server and save the returned session; login then fetches the profile for the new session's
 * userid and keeps it as the login user. loadUserInfo fetches other users' profiles and caches
 * them in Realm as FriendUser rows, while the greeting and follow calls only wrap server replies.
 * Every save runs in doOnSuccess, so it happens only when a subscriber gets a success.
 */
package core.model.lib.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;

import app.api.UserApi2;
import app.model.UserSession;
import app.net2.EmptyData;
import app.net2.ResponseTransformer;
import base.app.AppContext;
import core.base.lib.util.JsonUtil;
import core.model.lib.data.db.DbManager;
import core.model.lib.data.entity.FriendUser;
import core.model.lib.data.entity.GreetInfo;
import core.model.lib.data.entity.UserEntity;
import io.realm.Realm;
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

    /**
     * Null until get() or save() fills it. Assigning it directly changes memory only, not the
     * stored copy.
     */
    public static UserSession session;
    public static UserEntity loginUser;

    /**
     * One shared consumer, so login and relogin save the session the same way.
     */
    private static final Consumer<UserSession> SAVE_SESSION = new Consumer<UserSession>() {
        @Override
        public void accept(UserSession userSession) {
            save(userSession);
        }
    };

    public static UserSession get() {
        // A null field triggers a read on each call, so with nothing stored every get() rereads
        // the preferences and returns null.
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

    /**
     * Passing null clears the field and removes the stored key, because putString with null acts
     * as remove.
     */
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
        // doOnSuccess saves the session before flatMap asks for the profile, so a failed profile
        // load still leaves the new session saved; the profile is fetched for the userid in the
        // reply.
        return AppContext.api(UserApi2.class)
                .loginWithPassword(null, null, userid, password, null, Build.MODEL, null)
                .compose(ResponseTransformer.<UserSession>forType(UserSession.class))
                .doOnSuccess(SAVE_SESSION)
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
        // Sends the token with Build.MODEL; if the call fails, the previous session stays in
        // memory and in preferences.
        return AppContext.api(UserApi2.class)
                .quickLogin(token, null, Build.MODEL, null)
                .compose(ResponseTransformer.<UserSession>forType(UserSession.class))
                .doOnSuccess(SAVE_SESSION);
    }

    /**
     * Loads the logged-in user's own profile and keeps it as the login user.
     */
    public static Single<UserEntity> loadMyInfo(String userid) {
        // Saved only on success, which replaces both the field and the stored JSON.
        return viewInfo(userid)
                .doOnSuccess(new Consumer<UserEntity>() {
                    @Override
                    public void accept(UserEntity user) {
                        saveLoginUser(user);
                    }
                });
    }

    /**
     * Loads another user's profile and caches its basics (with its posts) as that user's only
     * FriendUser row, which the next opening of the profile shows first.
     */
    public static Single<UserEntity> loadUserInfo(String userid) {
        return viewInfo(userid)
                .doOnSuccess(new Consumer<UserEntity>() {
                    @Override
                    public void accept(UserEntity user) {
                        cacheFriend(user);
                    }
                });
    }

    private static Single<UserEntity> viewInfo(String userid) {
        return AppContext.api(UserApi2.class).getViewInfo(userid, null, null)
                .compose(ResponseTransformer.<UserEntity>forType(UserEntity.class));
    }

    private static void cacheFriend(final UserEntity user) {
        DbManager.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes every existing row for this userid together with its posts, so after the
                // transaction only the fresh row built from this reply is left for the user.
                for (FriendUser old : realm.where(FriendUser.class).equalTo("userid", user.userid).findAll()) {
                    old.cascadeDelete();
                }
                FriendUser row = new FriendUser();
                row.userid = user.userid;
                row.nickname = user.nickname;
                row.avatar = user.avatar;
                row.videoRateText = user.videoRateText;
                // A reply without dynamicinfo or dynamics still caches the basics, with an empty
                // post list.
                if (user.dynamicInfo != null && user.dynamicInfo.dynamics != null) {
                    for (DynamicModel dynamic : user.dynamicInfo.dynamics) {
                        // Each post is copied into Realm first and the managed copy is added, so
                        // the row owns these rows and the next cascadeDelete removes them.
                        row.dynamics.add(realm.copyToRealm(dynamic));
                    }
                }
                // This runs inside executeTransaction, so a failure here also rolls back the
                // deletes above.
                realm.copyToRealm(row);
            }
        });
    }

    /**
     * The greeting offered for the user.
     */
    public static Single<GreetInfo> loadGreetInfo(String userid) {
        return AppContext.api(UserApi2.class).sayHello(userid)
                .compose(ResponseTransformer.<GreetInfo>forType(GreetInfo.class));
    }

    public static Single<EmptyData> follow(String userid) {
        return AppContext.api(UserApi2.class).addFollow(userid)
                .compose(ResponseTransformer.<EmptyData>forType(EmptyData.class));
    }

    public static Single<EmptyData> unfollow(String userid) {
        return AppContext.api(UserApi2.class).removeFollow(userid)
                .compose(ResponseTransformer.<EmptyData>forType(EmptyData.class));
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        // A missing key gives null; a present value is parsed with the shared Gson.
        return json == null ? null : JsonUtil.GSON.fromJson(json, type);
    }

    private static void write(String key, Object value) {
        prefs().edit().putString(key, value == null ? null : JsonUtil.GSON.toJson(value)).apply();
    }
}
