/*
 * Holder for one process-wide Cache: the repositories write the loaded profile and settings into
 * it and readers fetch them from it.
 */
package common.core.data.cache;

import app.voice.model.UserProfile;
import common.core.data.model.entity.UserSettings;

/**
 * What the app keeps in memory of the user's profile and settings once they are loaded.
 */
public class SettingsApi {
    public static final Cache cache = new Cache();

    public static Cache getCache() {
        return cache;
    }

    public static class Cache {
        public UserProfile user;
        /**
         * Null until the settings are fetched.
         */
        public UserSettings settings;

        /**
         * Null until the profile is loaded.
         */
        public UserProfile getUser() {
            return user;
        }
    }
}
