package restaurant.guru.offlineDB;

import com.google.gson.Gson;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.RecommendationsResponse;

/**
 * A city of the offline restaurants; once its recommendation lists are downloaded they are kept
 * with it.
 */
public class City extends RealmObject {
    @PrimaryKey
    private int cityId;
    private String name;
    private double lat;
    private double lng;
    private boolean listsLoaded;
    /** The downloaded RecommendationsResponse as JSON. */
    private String listsJson;

    public City() {
    }

    /**
     * A city known from its restaurants, lists not loaded yet.
     */
    public City(int cityId, String name, BaseResponse.GeoPoint geo) {
        this.cityId = cityId;
        this.name = name;
        if (geo != null) {
            lat = geo.lat;
            lng = geo.lng;
        }
    }

    /**
     * The city with its downloaded lists.
     */
    public City(RecommendationsResponse response) {
        this(response.cityId, response.city, response.geo);
        listsLoaded = true;
        listsJson = new Gson().toJson(response);
    }

    public int realmGet$cityId() {
        return cityId;
    }

    public String realmGet$name() {
        return name;
    }

    public boolean realmGet$listsLoaded() {
        return listsLoaded;
    }

    public BaseResponse.GeoPoint getGeo() {
        return new BaseResponse.GeoPoint(lat, lng);
    }

    /**
     * A fresh copy of the downloaded lists, null when they are not loaded.
     */
    public RecommendationsResponse getLists() {
        return listsJson != null ? new Gson().fromJson(listsJson, RecommendationsResponse.class) : null;
    }
}
