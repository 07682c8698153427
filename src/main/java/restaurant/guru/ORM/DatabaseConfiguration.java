/*
 * Builds the two Realm configurations the app opens: a main database, and an offline database kept
 * in its own folder under the external cache directory. Each is created lazily once and then
 * reused. Both take the app version code as their schema version and share the same migration, so
 * raising that number makes DatabaseMigration run on the next open.
 */
package restaurant.guru.ORM;

import io.realm.RealmConfiguration;

import java.io.File;

import restaurant.guru.RestaurantGuide;

public class DatabaseConfiguration {

    /**
     * Guards the first creation of both configurations, not only the offline one, since main()
     * locks on it too.
     */
    private final static Object offlineConfigLockObject = new Object();
    private static volatile RealmConfiguration offlineRealmConfig;

    private static volatile RealmConfiguration defaultRealmConfig;

    public static RealmConfiguration offline() {
        // Double-checked locking: once the volatile field is set, callers skip the lock entirely.
        if (offlineRealmConfig == null) {
            synchronized (offlineConfigLockObject) {
                if (offlineRealmConfig == null) {
                    // The folder is created before the configuration is built, so Realm has a
                    // directory to write into.
                    File dir = new File(RestaurantGuide.getContext().getExternalCacheDir(), "offline");
                    if (!dir.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        dir.mkdirs();
                    }
                    offlineRealmConfig = new RealmConfiguration.Builder()
                            .directory(dir)
                            .name("offline.db")
                            .schemaVersion(RestaurantGuide.getVersionCode())
                            .migration(new DatabaseMigration())
                            .build();
                }
            }
        }
        return offlineRealmConfig;
    }

    public static RealmConfiguration main() {
        if (defaultRealmConfig == null) {
            synchronized (offlineConfigLockObject) {
                if (defaultRealmConfig == null) {
                    defaultRealmConfig = new RealmConfiguration.Builder()
                            .name("main.db")
                            .schemaVersion(RestaurantGuide.getVersionCode())
                            .migration(new DatabaseMigration())
                            .build();
                }
            }
        }
        return defaultRealmConfig;
    }
}
