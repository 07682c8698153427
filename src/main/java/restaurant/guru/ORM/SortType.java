package restaurant.guru.ORM;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A sort order of the lists, by its key; kept in main.db and cached by key.
 */
public class SortType extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;

    public SortType() {
    }

    public SortType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getCachedId() {
        return id;
    }
}
