/*
 * Keeps an in-memory copy of every row of a fixed set of Realm entity classes, keyed by each
 * object's getCachedId() value, and writes changes back through one background thread. Creating
 * the helper starts a RealmRWThread that loads each class from the main database, marks it ready
 * and wakes any waiters. Every static read or write first blocks until its class is ready. Writes
 * change the map at once and queue an action, which the thread batches by class and kind and
 * commits as Realm transactions. DataMap separately groups objects by class for bulk insertion
 * into a given Realm.
 */
package restaurant.guru.ORM;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import restaurant.guru.ApplicationExceptionHandler;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.util.Utils;

@SuppressWarnings("WeakerAccess")
public class DatabaseHelper {
    private static final Object lockObject = new Object();
    /**
     * The mirrored entity classes. Every class passed to the static accessors must be exactly one
     * of these, because maps and flags exist only for them; for any other class the flag lookup
     * returns null, and unboxing it throws NullPointerException.
     */
    private static final List<Class<? extends RealmObject>> cachedRealmObjects;

    static {
        List<Class<? extends RealmObject>> objects = new ArrayList<>();
        objects.add(Cuisine.class);
        objects.add(RestaurantType.class);
        objects.add(SortType.class);
        objects.add(SetType.class);
        objects.add(PriceScore.class);
        objects.add(RecentPlace.class);
        objects.add(UserPreferencesType.class);
        objects.add(RestaurantFeatureType.class);
        objects.add(SVGIcon.class);
        objects.add(RecentRestaurant.class);
        objects.add(OfflineProfile.class);

        cachedRealmObjects = Collections.unmodifiableList(objects);
    }

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * helper.
     */
    private static volatile DatabaseHelper instance;
    private static final String GET_CACHED_ID_METHOD_NAME = "getCachedId";
    /**
     * Maps each class to an id-to-object map. The outer map is filled in the constructor and not
     * changed afterwards. Each inner map is guarded by synchronizing on itself, and that same
     * monitor is what waitCacheInit waits on and the loader notifies.
     */
    private Map<Class<? extends RealmObject>, Map<Object, RealmObject>> cache = new HashMap<>();
    /**
     * False for each class until RealmRWThread has loaded its rows; once set to true it is never
     * reset.
     */
    private Map<Class<? extends RealmObject>, Boolean> cacheInitState = new HashMap<>();
    private RealmRWThread realmRWThread;

    public DatabaseHelper(Context context) {
        // Every map and flag is put in place before the thread starts, because the thread walks
        // cache.keySet() to decide what to load.
        for (Class<? extends RealmObject> entityClass : cachedRealmObjects) {
            cache.put(entityClass, new HashMap<Object, RealmObject>());
            cacheInitState.put(entityClass, false);
        }
        realmRWThread = new RealmRWThread(context.getApplicationContext(), cache, cacheInitState);
        realmRWThread.start();
    }

    /**
     * Created on first use with the application context, so RestaurantGuide.setUp must have run
     * before; creating it starts the background load.
     */
    public static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (lockObject) {
                if (instance == null) {
                    instance = new DatabaseHelper(RestaurantGuide.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Blocks the caller until every class is loaded, so it belongs off the main thread, as in
     * RestaurantGuide.initHeavySingletons.
     */
    public static void loadAllData() {
        getInstance().waitCacheInit();
    }

    public static <T extends RealmObject, O> List<O> getFields(
            final Class<T> entityClass,
            final Object[] ids,
            Function<T, O> converter) {
        // Null or empty ids yield null, not an empty list. Ids absent from the cache are skipped,
        // so the result keeps the order of ids but may be shorter: ids {1, 2, 3} with 2 not cached
        // give [converter(1), converter(3)].
        if (ids == null || ids.length <= 0) return null;

        List<O> data = new ArrayList<>();
        for (Object id : ids) {
            T entity = getFromCache(entityClass, id);
            if (entity != null) {
                data.add(converter.apply(entity));
            }
        }
        return data;
    }

    public static <T extends RealmObject> T getFromCache(Class<T> entityClass, Object id) {
        // Waits for the class to be loaded, then returns the object stored under id, or null if
        // there is none.
        getInstance().waitCacheInit(entityClass);
        //noinspection unchecked
        Map<Object, T> cache = (Map<Object, T>)getInstance().cache.get(entityClass);
        synchronized (cache) {
            return cache.get(id);
        }
    }

    public static <T extends RealmObject> Set<T> getAllFromCache(Class<T> entityClass) {
        // The values are copied into a new set under the lock, so the caller can iterate while
        // other threads change the map; the entities in it are the cached instances themselves.
        Set<T> result = new HashSet<>();
        getInstance().waitCacheInit(entityClass);
        //noinspection unchecked
        Map<Object, T> cache = (Map<Object, T>)getInstance().cache.get(entityClass);
        synchronized (cache) {
            for (T entity : cache.values()) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * K is unchecked: the caller must request the type that getCachedId() returns for this class.
     */
    public static <T extends RealmObject, K> Set<K> getIdsFromCache(Class<T> entityClass) {
        Set<K> result = new HashSet<>();
        getInstance().waitCacheInit(entityClass);
        Map<Object, RealmObject> cache = getInstance().cache.get(entityClass);
        synchronized (cache) {
            //noinspection unchecked
            result.addAll((Set<K>) cache.keySet());
        }
        return result;
    }

    public static void save(RealmObject entity) {
        // The map changes at once and the database write is only queued, so readers see the change
        // before it is stored. getCachedId() is looked up with getDeclaredMethod, so it must be
        // declared on the entity class itself; otherwise the save fails with the RuntimeException
        // below.
        getInstance().waitCacheInit(entity.getClass());
        Map<Object, RealmObject> cache = getInstance().cache.get(entity.getClass());
        synchronized (cache) {
            try {
                Method getIdMethod = entity.getClass().getDeclaredMethod(GET_CACHED_ID_METHOD_NAME);
                cache.put(getIdMethod.invoke(entity), entity);
            } catch (Exception e) {
                throw new RuntimeException(entity.getClass() + " should have " + GET_CACHED_ID_METHOD_NAME + "() method!", e);
            }

            getInstance().realmRWThread.save(entity, true);
        }
    }

    public static void save(Collection<? extends RealmObject> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }

        // The first element's class picks the map and the id method for the whole collection, so
        // all elements must share it. An element of another class makes invoke throw, and the
        // elements before it stay cached and queued.
        Class<? extends RealmObject> entityClass = entities.iterator().next().getClass();
        getInstance().waitCacheInit(entityClass);
        Map<Object, RealmObject> cache = getInstance().cache.get(entityClass);
        synchronized (cache) {
            for (RealmObject entity : entities) {
                try {
                    Method getIdMethod = entityClass.getDeclaredMethod(GET_CACHED_ID_METHOD_NAME);
                    cache.put(getIdMethod.invoke(entity), entity);
                } catch (Exception e) {
                    throw new RuntimeException(entityClass + " should have " + GET_CACHED_ID_METHOD_NAME + "() method!", e);
                }

                // Each entity is queued on its own; the thread later merges consecutive same-class
                // saves into one transaction.
                getInstance().realmRWThread.save(entity, true);
            }
        }
    }

    public static void delete(RealmObject entity) {
        getInstance().waitCacheInit(entity.getClass());
        Map<Object, RealmObject> cache = getInstance().cache.get(entity.getClass());
        synchronized (cache) {
            try {
                Method getIdMethod = entity.getClass().getDeclaredMethod(GET_CACHED_ID_METHOD_NAME);
                // Removal is by id, so whatever object is cached under the same getCachedId()
                // value is dropped; the queued delete uses the passed object.
                cache.remove(getIdMethod.invoke(entity));
            } catch (Exception e) {
                throw new RuntimeException(entity.getClass() + " should have " + GET_CACHED_ID_METHOD_NAME + "() method!", e);
            }
            getInstance().realmRWThread.delete(entity, true);
        }
    }

    public static void deleteAll(Class<? extends RealmObject> entityClass) {
        getInstance().waitCacheInit(entityClass);
        Map<Object, RealmObject> cache = getInstance().cache.get(entityClass);
        synchronized (cache) {
            // The delete actions are queued before clear(), because they are built from
            // cache.values(), a live view that would be empty afterwards.
            getInstance().realmRWThread.delete(cache.values(), true);
            cache.clear();
        }
    }

    private void waitCacheInit() {
        // Every listed class is awaited first, so the offline profile map holds the stored rows
        // before it is checked.
        for (Class<? extends RealmObject> entityClass : cachedRealmObjects) {
            waitCacheInit(entityClass);
        }
        // offline profiles are dropped from the database when their storage folder is gone
        File dir = new File(RestaurantGuide.getContext().getExternalCacheDir(), "offline");
        Map<Object, RealmObject> offlineProfilesCache = cache.get(OfflineProfile.class);
        if (!dir.exists() && offlineProfilesCache != null) {
            synchronized (offlineProfilesCache) {
                if (!offlineProfilesCache.isEmpty()) {
                    getInstance().realmRWThread.delete(offlineProfilesCache.values(), false);
                    offlineProfilesCache.clear();
                }
            }
        }
    }

    /**
     * Polls the flag in a loop. The loader's notifyAll on the same map usually wakes it at once,
     * and the one-second timeout bounds the delay if that notify came before wait began.
     * Interrupts are swallowed, so the loop keeps waiting until the flag is true.
     */
    private void waitCacheInit(Class<? extends RealmObject> entityClass) {
        while (true) {
            if (cacheInitState.get(entityClass)) return;
            Map<Object, RealmObject> cache = this.cache.get(entityClass);
            synchronized (cache) {
                try {
                    cache.wait(1000);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    /**
     * Collects objects into per-class sets and writes them to a Realm, one transaction per class;
     * it does not touch the cache.
     */
    public static final class DataMap {
        private final Map<Class<? extends RealmObject>, Set<? extends RealmObject>> data = new HashMap<>();

        /**
         * The whole collection goes into the set of its first element's class, so it should be
         * uniform; addDifferentObjects handles mixed lists.
         */
        public <T extends RealmObject> void add(Collection<T> list) {
            if (list == null || list.isEmpty()) {
                return;
            }
            //noinspection unchecked
            Set<T> set = (Set<T>)data.get(list.iterator().next().getClass());
            if (set == null) {
                set = new HashSet<>();
                data.put(list.iterator().next().getClass(), set);
            }
            set.addAll(list);
        }

        /**
         * Files each object under its own runtime class, unlike add(Collection).
         */
        public void addDifferentObjects(Collection<? extends RealmObject> list) {
            if (list == null || list.isEmpty()) {
                return;
            }
            for (RealmObject object : list) {
                add(object);
            }
        }

        public <T extends RealmObject> void add(T object) {
            //noinspection unchecked
            Set<T> set = (Set<T>)data.get(object.getClass());
            if (set == null) {
                set = new HashSet<>();
                data.put(object.getClass(), set);
            }
            set.add(object);
        }

        public void addAll(DataMap dataMap) {
            if (dataMap == null) return;
            for (Class<? extends RealmObject> clazz : dataMap.data.keySet()) {
                Set<? extends RealmObject> subData = dataMap.data.get(clazz);
                if (subData == null) continue;
                for (RealmObject object : subData) {
                    add(object);
                }
            }
        }

        public int size() {
            int resultSize = 0;
            for (Class<? extends RealmObject> clazz : data.keySet()) {
                Set<? extends RealmObject> subData = data.get(clazz);
                if (subData == null) continue;
                resultSize += subData.size();
            }
            return resultSize;
        }

        /**
         * A null class means the total over all classes; an absent class counts as 0.
         */
        public int size(@Nullable Class<? extends RealmObject> clazz) {
            if (clazz == null) {
                return size();
            }
            Set<? extends RealmObject> set = data.get(clazz);
            return set != null ? set.size() : 0;
        }

        /**
         * Opens a Realm for the given configuration and always closes it, even when a transaction
         * throws.
         */
        public void save(RealmConfiguration realmConfiguration) {
            Realm realm = Realm.getInstance(realmConfiguration);
            try {
                save(realm);
            } finally {
                realm.close();
            }
        }

        /**
         * Each class is written in its own transaction, so a failure in one leaves the classes
         * before it committed. insertOrUpdate replaces rows whose primary keys match.
         */
        public void save(Realm realm) {
            for (Class<? extends RealmObject> clazz : data.keySet()) {
                Set<? extends RealmObject> subData = data.get(clazz);
                if (subData == null) continue;
                //noinspection Convert2Lambda,unchecked
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(@NonNull Realm realm) {
                        realm.insertOrUpdate(subData);
                    }
                });
            }
        }
    }

    /**
     * The single thread that owns the realm field: it first loads the cache, then drains
     * actionsQueue, committing runs of same-kind actions for the same class together.
     */
    private static final class RealmRWThread extends Thread {
        private final Context context;
        private final Map<Class<? extends RealmObject>, Map<Object, RealmObject>> cache;
        private final Map<Class<? extends RealmObject>, Boolean> cacheInitState;
        /**
         * Producers add under synchronized(actionsQueue), so a collection's actions stay
         * contiguous and the consumer's peek-then-poll sees a stable head.
         */
        private final ConcurrentLinkedQueue<Action> actionsQueue = new ConcurrentLinkedQueue<>();
        private Realm realm;

        RealmRWThread(Context context, Map<Class<? extends RealmObject>, Map<Object, RealmObject>> cache,
                             Map<Class<? extends RealmObject>, Boolean> cacheInitState) {
            this.context = context;
            this.cache = cache;
            this.cacheInitState = cacheInitState;
            setPriority(Utils.DEFAULT_BG_THREAD_PRIORITY);
            setName(getClass().getSimpleName());
            setUncaughtExceptionHandler(new ApplicationExceptionHandler());
        }

        @SuppressLint("WrongThread")
        @Override
        public void run() {
            // Realm.init must run before the first getInstance. The instance opened here belongs
            // to this thread and is closed when the loop ends.
            Realm.init(context);
            realm = Realm.getInstance(DatabaseConfiguration.main());

            for (Class<? extends RealmObject> entityClass : cache.keySet()) {
                // copyFromRealm gives unmanaged copies, which the cache can hand to any thread
                // independently of this Realm instance.
                List<? extends RealmObject> cachedList = realm.copyFromRealm(realm.where(entityClass).findAll());
                Map<Object, RealmObject> cache = this.cache.get(entityClass);
                synchronized (cache) {
                    cache.clear();
                    try {
                        for (RealmObject entity : cachedList) {
                            Method getIdMethod = entityClass.getDeclaredMethod(GET_CACHED_ID_METHOD_NAME);
                            cache.put(getIdMethod.invoke(entity), entity);
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(entityClass + " should have " + GET_CACHED_ID_METHOD_NAME + "() method!", e);
                    }
                    // The flag is set and notifyAll called under the map's monitor, the one
                    // waitCacheInit waits on, so woken waiters see true.
                    cacheInitState.put(entityClass, true);
                    cache.notifyAll();
                }
            }

            while (!isInterrupted()) {
                // A set, so an entity queued twice within one run is written once.
                final Set<RealmObject> entities = new HashSet<>();
                Action action = null;
                // A batch takes the head action, then each following action of the same class and
                // kind, stopping at the first that differs; this keeps saves and deletes in queue
                // order. Queue [save A1, save A2, delete A3, save A4] gives batches {A1, A2},
                // {A3}, {A4}.
                synchronized (actionsQueue) {
                    action = actionsQueue.poll();
                    Class entityClass = action != null ? action.getEntity().getClass() : null;
                    if (action != null) {
                        entities.add(action.getEntity());
                        while (!actionsQueue.isEmpty()) {
                            Action peek = actionsQueue.peek();
                            if (peek == null || peek.getEntity().getClass() != entityClass ||
                                    peek.isForDelete() != action.isForDelete() ||
                                    peek.isForSave() != action.isForSave()) {
                                break;
                            }
                            actionsQueue.poll();
                            entities.add(peek.getEntity());
                        }
                    }
                }
                if (!entities.isEmpty()) {
                    assert action != null;
                    // copyToRealmOrUpdate inserts the batch or replaces rows with the same primary
                    // key, so the entity classes need one.
                    if (action.isForSave()) {

                        //noinspection unchecked
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(@NonNull Realm realm) {
                                //noinspection unchecked
                                realm.copyToRealmOrUpdate(entities);
                            }
                        });
                    } else if (action.isForDelete()) {
                        //noinspection unchecked
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(@NonNull Realm realm) {
                                for (RealmObject entity : entities) {
                                    // An unmanaged object can't be deleted directly, so it is
                                    // first turned into its managed row, inserted if absent, and
                                    // that row is deleted.
                                    realm.copyToRealmOrUpdate(entity).deleteFromRealm();
                                }
                            }
                        });
                    }
                } else {
                    // After a wake-up the thread waits in 300 ms slices and drains only once a
                    // slice passes without a notify. A slice cut short, say after 100 ms, is below
                    // the 290 ms bound and starts another, so bursts of writes gather into fewer
                    // batches.
                    try {
                        // The emptiness check shares this monitor with the producers' notify, so
                        // an action queued just after the poll keeps the thread from sleeping.
                        synchronized (this) {
                            //noinspection WaitNotInLoop
                            if (actionsQueue.isEmpty()) {
                                wait();
                            }
                        }

                        // keep waiting until no new actions arrive for about 300 ms
                        long before;
                        do {
                            before = SystemClock.uptimeMillis();
                            synchronized (this) {
                                wait(300);
                            }
                        } while (SystemClock.uptimeMillis() - before < 290);
                    } catch (InterruptedException e) {
                        // Interrupting the thread ends the loop, and the realm is then closed on
                        // this thread.
                        break;
                    }
                }
            }

            realm.close();
        }

        /**
         * Queues one action, then wakes the thread; notify is called under this thread's monitor,
         * the one run() waits on.
         */
        public void delete(RealmObject entity, boolean async) {
            synchronized (actionsQueue) {
                actionsQueue.add(Action.delete(entity, async));
            }
            synchronized (this) {
                notify();
            }
        }

        public void save (RealmObject entity, boolean async) {
            synchronized (actionsQueue) {
                actionsQueue.add(Action.save(entity, async));
            }
            synchronized (this) {
                notify();
            }
        }

        /**
         * All of the collection's actions are added under one lock, so no other producer's actions
         * land between them.
         */
        public void save(Collection<? extends RealmObject> entities, boolean async) {
            synchronized (actionsQueue) {
                for (RealmObject entity : entities) {
                    actionsQueue.add(Action.save(entity, async));
                }
            }
            synchronized (this) {
                notify();
            }
        }

        public void delete(Collection<? extends RealmObject> entities, boolean async) {
            synchronized (actionsQueue) {
                for (RealmObject entity : entities) {
                    actionsQueue.add(Action.delete(entity, async));
                }
            }
            synchronized (this) {
                notify();
            }
        }

        /**
         * One queued write; the factories make exactly one of forSave and forDelete true.
         */
        private static class Action {
            private final RealmObject entity;
            private final boolean forSave;
            private final boolean forDelete;
            private final boolean async;

            private Action(RealmObject entity, boolean forSave, boolean forDelete, boolean async) {
                this.entity = entity;
                this.forSave = forSave;
                this.forDelete = forDelete;
                this.async = async;
            }

            static Action save(RealmObject entity, boolean async) {
                return new Action(entity, true, false, async);
            }

            static Action delete(RealmObject entity, boolean async) {
                return new Action(entity, false, true, async);
            }

            RealmObject getEntity() {
                return entity;
            }

            boolean isForDelete() {
                return forDelete;
            }

            boolean isForSave() {
                return forSave;
            }

            boolean isAsync() {
                return async;
            }
        }
    }
}
