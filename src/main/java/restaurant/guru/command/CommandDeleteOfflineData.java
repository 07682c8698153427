/*
 * Deletes downloaded offline data from the offline Realm and the external cache. When only one
 * profile is stored it removes every offline file and profile; otherwise it removes the data of
 * the given profile. The constructors load the profile from DatabaseHelper's cache, tag it with
 * this command's id and report the delete as started. doInBackground does the removal and then
 * reports it as finished. Restaurants used only by this profile are removed with their images,
 * ratings and photo files, while restaurants shared with other profiles only lose this profile's
 * id.
 */
package restaurant.guru.command;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import restaurant.guru.ORM.DatabaseConfiguration;
import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.OfflineProfile;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.offlineDB.Image;
import restaurant.guru.offlineDB.MealsRating;
import restaurant.guru.offlineDB.RealmInt;
import restaurant.guru.offlineDB.Restaurant;
import restaurant.guru.offlineDB.RestaurantImage;
import restaurant.guru.offlineDB.SetsRating;
import restaurant.guru.services.OfflineDownloadProgressService;

public class CommandDeleteOfflineData extends Command {
    private final Integer profileId;
    private RealmConfiguration realmConfig;
    public OfflineProfile profile = null;

    /**
     * Without a profile id, profile stays null, so doInBackground only opens and closes the Realm
     * and returns before the finished notification and finished().
     */
    public CommandDeleteOfflineData(ICommand callback) {
        super(callback);
        profileId = null;
        realmConfig = DatabaseConfiguration.offline();
        profile = null;

        OfflineDownloadProgressService.notifyDelete(null, false);
    }

    public CommandDeleteOfflineData(Integer profileId, ICommand callback) {
        super(callback);

        this.profileId = profileId;

        realmConfig = DatabaseConfiguration.offline();
        // profileId must name a cached profile, because the returned object is dereferenced at
        // once.
        profile = DatabaseHelper.getFromCache(OfflineProfile.class, profileId);
        profile.setRelatedCommandId(this.id);

        OfflineDownloadProgressService.notifyDelete(profileId, false);
    }

    @Override
    protected void doInBackground() {
        Realm realm = Realm.getInstance(realmConfig);

        if (profile == null) {
            if (!realm.isClosed())
                realm.close();
            return;
        }

        Set<OfflineProfile> profiles = DatabaseHelper.getAllFromCache(OfflineProfile.class);

        // When this is the only stored profile, everything under the cache's offline folder and
        // every OfflineProfile record is deleted, with no work per restaurant.
        if (profiles.size() == 1) {
            File fileDir = RestaurantGuide.getContext().getExternalCacheDir();
            if (fileDir != null) {
                File otfileDir = new File(fileDir, "offline");
                deleteRecursive(otfileDir.listFiles());
            }
            DatabaseHelper.deleteAll(OfflineProfile.class);
        } else {
            Set<Integer> set = new HashSet<>();
            RealmResults<Restaurant> restDeleteFor = realm.where(Restaurant.class).equalTo("profiles.val", profileId).findAll();
            RealmResults<Restaurant> restChangeFor = realm.where(Restaurant.class).equalTo("profiles.val", profileId).and().notEqualTo("profiles.val", profileId).findAll();


            Set<Image> images = new HashSet<>();

            for (Restaurant restaurant : restDeleteFor) {
                // A restaurant is deleted only when this profile is its sole owner. For profile 3,
                // a restaurant with profiles [3] is deleted, while one with [3, 7] is kept.
                if (restaurant.realmGet$profiles().size() == 1) {
                    set.add(restaurant.getId());
                    if (restaurant.realmGet$photoHolder() != null) {
                        if (null != restaurant.realmGet$photoHolder().realmGet$photos())
                            images.addAll(restaurant.realmGet$photoHolder().realmGet$photos());
                    }
                }
            }
            final Integer[] restIdsForDeletion = set.toArray(new Integer[0]);
            // Photo files are removed before the transaction, while the Image objects can still be
            // read.
            for (Image image : images) {
                File file = image.getOfflineFile();
                if (file.isFile()) {
                    file.delete();
                }
            }

            // All row changes run in one transaction, so a failure leaves the offline Realm as it
            // was.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (Image image : images) {
                        image.deleteFromRealm();
                    }

                    for (Restaurant rest : restChangeFor) {
                        Iterator iterator = rest.realmGet$profiles().iterator();
                        while (iterator.hasNext()) {
                            // Removes only the first matching entry for this profile, then stops.
                            if (((RealmInt) iterator.next()).getVal() == profileId) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    // Rows in the four tables are matched by restaurantId against the ids of
                    // restaurants owned solely by this profile.
                    realm.where(Restaurant.class).in("restaurantId", restIdsForDeletion).findAll().deleteAllFromRealm();
                    realm.where(RestaurantImage.class).in("restaurantId", restIdsForDeletion).findAll().deleteAllFromRealm();
                    realm.where(MealsRating.class).in("restaurantId", restIdsForDeletion).findAll().deleteAllFromRealm();
                    realm.where(SetsRating.class).in("restaurantId", restIdsForDeletion).findAll().deleteAllFromRealm();
                }
            });
            DatabaseHelper.delete(profile);
        }
        // Closes the Realm opened above before notifying, on both branches.
        if (!realm.isClosed())
            realm.close();
        OfflineDownloadProgressService.notifyDelete(profileId, true);

        finished();
    }

    /**
     * Deletes children before their parent so each directory is empty by the time delete() is
     * called. Null arrays and null entries are skipped.
     */
    private void deleteRecursive(File[] files) {
        if (files != null) {
            for (File child : files) {
                if (child == null) {
                    continue;
                }
                if (child.isDirectory()) {
                    deleteRecursive(child.listFiles());
                }
                child.delete();
            }
        }
    }

    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) return;
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }
}
