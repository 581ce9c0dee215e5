// In-memory stand-in for Realm Java, written for this project (Realm has no JVM build).
package io.realm;

import java.util.ArrayList;

/**
 * A plain list used for to-many model fields.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
