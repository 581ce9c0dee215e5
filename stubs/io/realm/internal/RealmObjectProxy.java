// In-memory stand-in for Realm Java, written for this project (Realm has no JVM build).
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Implemented by Realm's generated proxies; nothing in this stand-in implements it.
 */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
