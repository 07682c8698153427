/*
 * Realm-stored record of one restaurant belonging to one set, keyed by a string built from both
 * ids.
 */
package restaurant.guru.offlineDB;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Membership of one restaurant in one set (collection).
 */
public class SetsRating extends RealmObject {
    @PrimaryKey
    private String id;
    private int restaurantId;
    private int setId;

    public SetsRating() {
    }

    public SetsRating(int restaurantId, int setId) {
        // Both ids are joined into the key, so restaurant 12 in set 3 gives "12_3". Saving the
        // same pair again hits the same primary key.
        this.id = restaurantId + "_" + setId;
        this.restaurantId = restaurantId;
        this.setId = setId;
    }

    public int getSetId() {
        return setId;
    }
}
