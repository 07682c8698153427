package restaurant.guru.ORM;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.Place;

/**
 * A city the user searched from lately; kept in main.db and cached by city id.
 */
public class RecentPlace extends RealmObject {
    @PrimaryKey
    private Integer cityId;
    private String name;
    private String image;
    private double lat;
    private double lng;
    /** Viewport.toString() form. */
    private String viewport;

    public Integer getCachedId() {
        return cityId;
    }

    public Place getCity() {
        return new Place(cityId, name, "", image, "city", new BaseResponse.GeoPoint(lat, lng), BaseResponse.Viewport.valueOf(viewport));
    }
}
