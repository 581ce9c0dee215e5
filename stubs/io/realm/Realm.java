// In-memory stand-in for Realm Java, written for this project (Realm has no JVM build).
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One shared in-memory store per JVM, keyed by the stored object's class.
 */
public class Realm {

    private static final Map<Class, List<Object>> STORE = new HashMap<>();
    private static final Realm INSTANCE = new Realm();

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Runs the transaction synchronously on the calling thread.
     */
    public void executeTransaction(Transaction transaction) {
        // No write transaction is opened, so a transaction that throws keeps the changes it made
        // before; Realm cancels the transaction and rolls them back.
        transaction.execute(this);
    }

    /**
     * Adds the object itself to the store and returns it.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        // Realm throws IllegalStateException when this runs outside a write transaction, and it
        // returns a managed copy rather than the argument.
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (STORE) {
            List<Object> list = STORE.get(object.getClass());
            if (list == null) {
                list = new ArrayList<>();
                STORE.put(object.getClass(), list);
            }
            list.add(object);
        }
        return object;
    }

    /**
     * Returns a detached shallow copy made with the no-arg constructor.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        // Realm copies only managed objects, throwing for an unmanaged one, and by default copies
        // linked objects deeply.
        Class<E> type = (Class<E>) object.getClass();
        try {
            Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = constructor.newInstance();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class;
                    c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + type.getName(), e);
        }
    }

    /**
     * Empties the store.
     */
    public void deleteAll() {
        synchronized (STORE) {
            STORE.clear();
        }
    }

    static List<Object> storedObjects(Class<?> clazz) {
        synchronized (STORE) {
            List<Object> list = STORE.get(clazz);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    static void removeObject(Object object) {
        synchronized (STORE) {
            List<Object> list = STORE.get(object.getClass());
            if (list == null) {
                return;
            }
            for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
                if (it.next() == object) {
                    it.remove();
                    return;
                }
            }
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
