package restaurant.guru.ORM;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.protocol.Restaurant;

/**
 * A restaurant the user opened lately, watched with a geofence to learn whether they visit it:
 * visitTime is how long (ms) the current visit has lasted (0 = not visited), fencingTime when its
 * geofence was set (0 = none). Kept in main.db and cached by restaurant id.
 */
public class RecentRestaurant extends RealmObject {
    @PrimaryKey
    private Integer restaurantId;
    private double lat;
    private double lng;
    /** When the current visit began (ms), 0 when none. */
    private long visitStart;
    private long visitTime;
    private long fencingTime;

    public RecentRestaurant() {
    }

    public RecentRestaurant(Restaurant restaurant) {
        restaurantId = restaurant.id;
        lat = restaurant.geo.lat;
        lng = restaurant.geo.lng;
    }

    /**
     * The user opens this restaurant: it is stored to be watched, unless it is already.
     */
    public static void add(Restaurant restaurant) {
        if (DatabaseHelper.getFromCache(RecentRestaurant.class, restaurant.id) == null)
            DatabaseHelper.save(new RecentRestaurant(restaurant));
    }

    public Integer getCachedId() {
        return restaurantId;
    }

    public Integer getRestaurantId() {
        return restaurantId;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public long getFencingTime() {
        return fencingTime;
    }

    /**
     * The user is at the restaurant: starts a visit, or brings the running one's time up to date;
     * the row is stored.
     */
    public void startVisit() {
        if (visitStart <= 0) {
            visitStart = System.currentTimeMillis();
            DatabaseHelper.save(this);
        } else {
            updateVisitTime(true);
        }
    }

    /**
     * Sets the visit time to the time since the visit began. Returns whether it changed; when it
     * did and save is set, the row is stored.
     */
    public boolean updateVisitTime(boolean save) {
        if (visitStart <= 0) return false;
        long time = System.currentTimeMillis() - visitStart;
        if (time == visitTime) return false;
        visitTime = time;
        if (save) DatabaseHelper.save(this);
        return true;
    }

    /**
     * The stored restaurants of those ids (unknown ids are skipped).
     */
    public static List<RecentRestaurant> getRestaurants(List<Integer> ids) {
        List<RecentRestaurant> result = new ArrayList<>();
        for (Integer id : ids) {
            RecentRestaurant restaurant = DatabaseHelper.getFromCache(RecentRestaurant.class, id);
            if (restaurant != null) result.add(restaurant);
        }
        return result;
    }

    /**
     * Marks these restaurants as fenced now.
     */
    public static void startGeofencing(List<Integer> ids) {
        long now = System.currentTimeMillis();
        for (RecentRestaurant restaurant : getRestaurants(ids)) {
            restaurant.fencingTime = now;
            DatabaseHelper.save(restaurant);
        }
    }

    /**
     * The user left these restaurants: their fence and visit are over.
     */
    public static void clearGeofencing(List<Integer> ids) {
        for (RecentRestaurant restaurant : getRestaurants(ids)) {
            restaurant.fencingTime = 0;
            restaurant.visitStart = 0;
            restaurant.visitTime = 0;
            DatabaseHelper.save(restaurant);
        }
    }
}
