// Stand-in for io.realm.Realm (realm-android-library), whose native core cannot load on the JVM.
// Each configuration's path names one in-memory store of model objects, kept per class and keyed by
// the @PrimaryKey field (or by the object itself when the class has none); storing an object stores
// the objects it links to. Only the members the old Java layer calls.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.realm.annotations.PrimaryKey;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Store> stores = new ConcurrentHashMap<>();

    final Store store;
    private boolean closed;
    private Map<Class<?>, LinkedHashMap<Object, RealmModel>> snapshot;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Empty here, whereas io.realm.Realm.init loads Realm's native library and sets the default
     * configuration.
     */
    public static synchronized void init(Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // Each call gives a new Realm over the path's shared store with no reference count or
        // thread check; io.realm.Realm reuses one instance per configuration and thread.
        return new Realm(stores.computeIfAbsent(configuration.getPath(), p -> new Store()));
    }

    /**
     * Nothing to compact in memory; true as the store is never open-locked.
     */
    public static boolean compactRealm(RealmConfiguration configuration) {
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Returns the same object, not the detached copy io.realm.Realm makes, so edits reach the
     * stored row; Realm throws for unmanaged objects, this does not.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return object;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) list.add(object);
        return list;
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            beginTransaction();
            try {
                transaction.execute(this);
            } catch (RuntimeException e) {
                cancelTransaction();
                throw e;
            }
            commitTransaction();
        }
    }

    /**
     * Runs at once on the calling thread; the in-memory store needs no background writer.
     */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public void beginTransaction() {
        synchronized (store) {
            snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmModel>> e : store.tables.entrySet()) {
                snapshot.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
            }
        }
    }

    public void commitTransaction() {
        snapshot = null;
    }

    /**
     * Puts back the rows as they were at beginTransaction.
     */
    public void cancelTransaction() {
        synchronized (store) {
            if (snapshot != null) {
                store.tables.clear();
                store.tables.putAll(snapshot);
                snapshot = null;
            }
        }
    }

    /**
     * No check for an open transaction here, while io.realm.Realm throws IllegalStateException for
     * a write outside one.
     */
    public void insertOrUpdate(RealmModel object) {
        store.put(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) store.put(object);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.put(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) list.add(store.put(object));
        return list;
    }

    public void refresh() {
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    static final class Store {
        final Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables = new HashMap<>();

        synchronized LinkedHashMap<Object, RealmModel> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
        }

        synchronized <E extends RealmModel> List<E> all(Class<E> clazz) {
            List<E> list = new ArrayList<>();
            for (RealmModel object : table(clazz).values()) list.add(clazz.cast(object));
            return list;
        }

        /**
         * A row with the same primary key is replaced. Objects it links to (fields and lists of
         * model objects) are stored as well, as Realm does.
         */
        synchronized <E extends RealmModel> E put(E object) {
            put(object, Collections.newSetFromMap(new IdentityHashMap<>()));
            return object;
        }

        private void put(RealmModel object, Set<Object> stored) {
            if (!stored.add(object)) return;
            // Without a @PrimaryKey the object itself is the key, so an equal object replaces the
            // row, where io.realm.Realm adds a new row.
            table(object.getClass()).put(key(object), object);
            if (object instanceof RealmObject) ((RealmObject) object).store = this;
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    try {
                        field.setAccessible(true);
                        Object value = field.get(object);
                        if (value instanceof RealmModel) {
                            put((RealmModel) value, stored);
                        } else if (value instanceof RealmList) {
                            for (Object item : (RealmList<?>) value) if (item instanceof RealmModel) put((RealmModel) item, stored);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }

        synchronized void remove(RealmModel object) {
            table(object.getClass()).remove(key(object));
        }

        private static Object key(RealmModel object) {
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        try {
                            field.setAccessible(true);
                            return field.get(object);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            return object;
        }
    }
}
