/*
 * Gives callers Realm's default instance for the current thread.
 */
package core.model.lib.data.db;

import io.realm.Realm;

/**
 * The app's local database.
 */
public class DbManager {

    public static Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
