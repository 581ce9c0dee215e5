/*
 * Reads and writes the user's settings through the mine API, with each successful read also
 * refreshing SettingsApi's cache.
 */
package common.core.data.repo;

import app.api.MineApi;
import app.net2.EmptyData;
import app.net2.ResponseTransformer;
import base.app.AppContext;
import common.core.data.cache.SettingsApi;
import common.core.data.model.entity.UserSettings;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * The user's settings on the server.
 */
public class SettingsRepository {

    /**
     * Loads the settings and keeps them in the cache. With readCache, a copy loaded before is
     * given first.
     */
    public static Flowable<UserSettings> fetchSettings(boolean readCache) {
        Flowable<UserSettings> remote = AppContext.api(MineApi.class).getSettings()
                .compose(ResponseTransformer.<UserSettings>forType(UserSettings.class))
                .doOnSuccess(new Consumer<UserSettings>() {
                    @Override
                    public void accept(UserSettings settings) {
                        SettingsApi.getCache().settings = settings;
                    }
                })
                .toFlowable();
        UserSettings cached = SettingsApi.getCache().settings;
        // With readCache true and a cached value this emits two items, cached then server; with no
        // cache yet, or readCache false, only the server one. The cache is read when this method
        // runs, not on subscription.
        return readCache && cached != null ? remote.startWith(cached) : remote;
    }

    /**
     * Saves the given settings; null ones stay as they are.
     */
    public static Single<EmptyData> updateSettings(Integer dndMode, Integer notifyMode, String extra) {
        return AppContext.api(MineApi.class).setSettings(dndMode, notifyMode, extra)
                .compose(ResponseTransformer.<EmptyData>forType(EmptyData.class));
    }
}
