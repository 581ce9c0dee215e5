// In-memory stand-in for Realm Java, written for this project (Realm has no JVM build).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A filter over the stored objects of one class.
 */
public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /**
     * Keeps only objects whose declared field {@code fieldName} equals {@code value}.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        findField(clazz, fieldName);
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (Object stored : Realm.storedObjects(clazz)) {
            if (matches(stored)) {
                matches.add(clazz.cast(stored));
            }
        }
        // The results are a fixed copy taken now, unlike Realm, whose RealmResults update live as
        // stored objects change.
        return new RealmResults<>(matches);
    }

    private boolean matches(Object stored) {
        for (int i = 0; i < fieldNames.size(); i++) {
            Field field = findField(stored.getClass(), fieldNames.get(i));
            Object actual;
            try {
                actual = field.get(stored);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String expected = values.get(i);
            // A stored value that is not a String never equals here, so such a query matches
            // nothing; Realm rejects that type mismatch with an exception.
            if (expected == null ? actual != null : !expected.equals(actual)) {
                return false;
            }
        }
        return true;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in "
                + type.getName());
    }
}
