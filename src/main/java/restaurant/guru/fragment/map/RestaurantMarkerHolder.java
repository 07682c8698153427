package restaurant.guru.fragment.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import restaurant.guru.protocol.Restaurant;

/**
 * The restaurants shown on a map, by id, and the marker tags drawn for them.
 */
public class RestaurantMarkerHolder {

    /**
     * What a marker shows: its restaurant, position and colour (the restaurant's rating colour).
     */
    public static class MarkerTag {
        public final long restaurantId;
        public final double lat;
        public final double lng;
        public final int color;

        public MarkerTag(long restaurantId, double lat, double lng, int color) {
            this.restaurantId = restaurantId;
            this.lat = lat;
            this.lng = lng;
            this.color = color;
        }
    }

    private final Map<Long, Restaurant> restaurants = new LinkedHashMap<>();

    /**
     * Replaces the restaurants; null clears them.
     */
    public void setData(List<Restaurant> data) {
        restaurants.clear();
        if (data != null) {
            for (Restaurant restaurant : data) {
                restaurants.put((long) restaurant.getId(), restaurant);
            }
        }
    }

    /**
     * One tag per restaurant that has a position, in the order they were given.
     */
    public List<MarkerTag> getAllData() {
        List<MarkerTag> tags = new ArrayList<>();
        for (Restaurant restaurant : restaurants.values()) {
            if (restaurant.geo != null) {
                tags.add(new MarkerTag((long) restaurant.getId(), restaurant.geo.lat, restaurant.geo.lng, (int) restaurant.ratingColor));
            }
        }
        return tags;
    }

    public Restaurant find(long id) {
        return restaurants.get(id);
    }
}
