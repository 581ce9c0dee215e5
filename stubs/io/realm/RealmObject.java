// In-memory stand-in for Realm Java, written for this project (Realm has no JVM build).
package io.realm;

/**
 * Base class for stored models.
 */
public abstract class RealmObject implements RealmModel {

    public RealmObject() {
    }

    /**
     * Removes this exact instance (by identity) from the store it was added to.
     */
    public void deleteFromRealm() {
        Realm.removeObject(this);
    }
}
