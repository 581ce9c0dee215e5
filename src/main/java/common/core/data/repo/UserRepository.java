/*
 * Fetches the current user's profile by the session's user id and keeps each successful result in
 * SettingsApi's cache, where getUser() reads it.
 */
package common.core.data.repo;

import app.api.MineApi;
import app.model.UserSession;
import app.net2.ResponseTransformer;
import app.voice.model.UserProfile;
import base.app.AppContext;
import common.core.data.cache.SettingsApi;
import core.model.lib.api.CurrentUser;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * The logged-in user's profile.
 */
public class UserRepository {

    /**
     * Loads the profile and keeps it in the cache.
     */
    public static Single<UserProfile> getProfileRequest() {
        UserSession session = CurrentUser.get();
        // With no session the request goes out with a null id instead of failing here.
        return AppContext.api(MineApi.class).getProfile(session == null ? null : session.userid)
                .compose(ResponseTransformer.<UserProfile>forType(UserProfile.class))
                .doOnSuccess(new Consumer<UserProfile>() {
                    @Override
                    public void accept(UserProfile profile) {
                        SettingsApi.getCache().user = profile;
                    }
                });
    }
}
