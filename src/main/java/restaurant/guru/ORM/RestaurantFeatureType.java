package restaurant.guru.ORM;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import restaurant.guru.protocol.FiltersResponse;

/**
 * A yes/no feature of restaurants with the icon of its "yes" answer; kept in main.db and cached
 * by key.
 */
public class RestaurantFeatureType extends RealmObject {
    @PrimaryKey
    private String id;
    private String iconYes;
    private String svgResIdYes;

    public RestaurantFeatureType() {
    }

    public RestaurantFeatureType(FiltersResponse.RestaurantFeature feature) {
        id = feature.id;
        iconYes = feature.iconYes;
        svgResIdYes = feature.svgIndexYes;
    }

    public String getCachedId() {
        return id;
    }

    public String getIconYes() {
        return iconYes;
    }

    public String getSvgResIdYes() {
        return svgResIdYes;
    }
}
