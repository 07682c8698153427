/*
 * Stores one cuisine as a Realm row. The FilterItem constructor copies the item's five fields,
 * with id as the primary key. Realm uses the no-argument constructor when it reads rows back.
 * getCachedId and getCuisineId return the same id.
 */
package restaurant.guru.ORM;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import restaurant.guru.protocol.FiltersResponse;

/**
 * A cuisine filter, as the filters answer gives it; kept in main.db and cached by id.
 */
public class Cuisine extends RealmObject {
    @PrimaryKey
    private Integer id;
    private String name;
    private String icon;
    private String image;
    private String svgIndex;

    public Cuisine() {
    }

    public Cuisine(FiltersResponse.FilterItem item) {
        id = item.id;
        name = item.name;
        icon = item.icon;
        image = item.image;
        svgIndex = item.svgIndex;
    }

    public Integer getCachedId() {
        return id;
    }

    public Integer getCuisineId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getSvgIndex() {
        return svgIndex;
    }
}
