// In-memory stand-in for Realm Java, written for this project (Realm has no JVM build).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The objects a {@link RealmQuery} matched, in insertion order.
 */
public class RealmResults<E> extends ArrayList<E> {

    RealmResults(Collection<? extends E> items) {
        // Unlike Realm's results, this list accepts add and remove.
        super(items);
    }

    /**
     * Returns the first result; throws IndexOutOfBoundsException when there is none.
     */
    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }
}
