// In-memory stand-in for Realm Java, written for this project (Realm has no JVM build).
package io.realm;

/**
 * Marker interface for classes that can be stored in a {@link Realm}.
 */
public interface RealmModel {
}
