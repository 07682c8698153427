package restaurant.guru.ORM;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Name of a price level (1 = cheapest); kept in main.db and cached by level.
 */
public class PriceScore extends RealmObject {
    @PrimaryKey
    private Integer id;
    private String name;

    public PriceScore() {
    }

    public PriceScore(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getCachedId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
