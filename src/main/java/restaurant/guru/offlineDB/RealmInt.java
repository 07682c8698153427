package restaurant.guru.offlineDB;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An int that a Realm list can hold (here: an offline profile id of a restaurant).
 */
public class RealmInt extends RealmObject {
    @PrimaryKey
    private int val;

    public RealmInt() {
    }

    public RealmInt(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
