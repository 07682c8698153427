/*
 * Holds one restaurant for offline use and converts it in both directions. createFromProtocol
 * turns a downloaded restaurant into a row with its city, profile ids, photo holder, dish ratings
 * and sets, and convertToProtocol turns the row back into the protocol restaurant. Cuisine and
 * type ids are kept as comma-separated text and opening hours as JSON; join and split convert
 * between that text and arrays. The has methods answer the offline filter checks from these fields
 * and from the tag and set lists.
 */
package restaurant.guru.offlineDB;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.SphericalUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import restaurant.guru.protocol.FeatureTag;
import restaurant.guru.protocol.OfflineRestaurant;
import restaurant.guru.protocol.RestaurantFull;
import restaurant.guru.protocol.RestaurantInCityPlace;

/**
 * A restaurant kept for offline use, with the offline profiles it belongs to, its photos, dish
 * ratings and sets.
 */
public class Restaurant extends RealmObject {
    @PrimaryKey
    private int restaurantId;
    private String name;
    private String address;
    private String phone;
    private double lat;
    private double lng;
    private int priceScore;
    private float rating;
    private String cityRanking;
    private int cityId;
    private City city;
    /** Comma separated ids. */
    private String cuisines;
    private String types;
    private String photo;
    /** Opening hours by day name as JSON. */
    private String schedule;
    private RealmList<RealmInt> profiles;
    private RestaurantImage photoHolder;
    private RealmList<MealsRating> tags;
    private RealmList<SetsRating> sets;

    public static Restaurant createFromProtocol(OfflineRestaurant source, Set<Integer> profileIds) {
        Restaurant r = new Restaurant();
        r.restaurantId = source.id;
        r.name = source.name;
        r.address = source.address;
        r.phone = source.phone;
        if (source.geo != null) {
            r.lat = source.geo.lat;
            r.lng = source.geo.lng;
        }
        r.priceScore = source.priceScore;
        r.rating = source.rating;
        r.cityRanking = source.cityRating != null ? source.cityRating.getCityRanking(true) : null;
        r.cityId = source.cityId;
        // A city id of 0 or less gives no city. Otherwise the city row is built from the
        // restaurant's city name and the restaurant's own point, with lists not loaded.
        r.city = source.cityId > 0 ? new City(source.cityId, source.cityName, source.geo) : null;
        // For example, {3, 17} is kept as "3,17" and a null array as "".
        r.cuisines = join(source.cuisines);
        r.types = join(source.types);
        // Only the "w400" size of the photo map is kept.
        r.photo = source.photo != null ? source.photo.get("w400") : null;
        r.schedule = source.schedule != null ? new Gson().toJson(source.schedule) : null;
        r.profiles = new RealmList<>();
        // Each profile id the restaurant was downloaded for becomes one entry.
        for (Integer id : profileIds) r.profiles.add(new RealmInt(id));
        r.photoHolder = RestaurantImage.createFromProtocol(source);
        r.tags = new RealmList<>();
        if (source.meals != null) {
            // Each dish rating becomes a row whose key joins the restaurant id and the meal id.
            for (OfflineRestaurant.MealRating meal : source.meals) r.tags.add(new MealsRating(source.id, meal.id, meal.rating));
        }
        r.sets = new RealmList<>();
        if (source.sets != null) {
            for (int setId : source.sets) r.sets.add(new SetsRating(source.id, setId));
        }
        return r;
    }

    private static String join(int[] ids) {
        if (ids == null) return "";
        StringBuilder sb = new StringBuilder();
        // The comma goes before every id but the first, since the builder is empty only before the
        // first id.
        for (int id : ids) sb.append(sb.length() > 0 ? "," : "").append(id);
        return sb.toString();
    }

    private static int[] split(String ids) {
        // Null or empty text gives an empty array, so a restaurant without cuisines yields no ids
        // instead of parsing "".
        if (ids == null || ids.isEmpty()) return new int[0];
        return Arrays.stream(ids.split(",")).mapToInt(Integer::parseInt).toArray();
    }

    public int getId() {
        return restaurantId;
    }

    public String getName() {
        return name;
    }

    public int getCityId() {
        return cityId;
    }

    public float getRating() {
        return rating;
    }

    public int getPriceScore() {
        return priceScore;
    }

    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    public boolean hasCuisine(long id) {
        // Parses the stored ids again on each call.
        for (int cuisine : split(cuisines)) if (cuisine == id) return true;
        return false;
    }

    public boolean hasType(long id) {
        for (int type : split(types)) if (type == id) return true;
        return false;
    }

    public boolean hasMeal(long id) {
        // A meal counts as present when any dish tag has its id, whatever the rating.
        for (MealsRating tag : tags) if (tag.realmGet$mealId() == id) return true;
        return false;
    }

    public boolean hasSet(long id) {
        for (SetsRating set : sets) if (set.getSetId() == id) return true;
        return false;
    }

    public RealmList<RealmInt> realmGet$profiles() {
        return profiles;
    }

    public RestaurantImage realmGet$photoHolder() {
        return photoHolder;
    }

    public RealmList<MealsRating> realmGet$tags() {
        return tags;
    }

    /**
     * The restaurant as the protocol gives it, its distance counted from location (when known).
     * mealIds limits the dish tags to those meals (null: all); snippet is the text shown under the
     * name. A full restaurant also carries its photos and dish tags.
     */
    public RestaurantFull convertToProtocol(LatLng location, Map<Long, Meal> meals, Long[] mealIds, String snippet, boolean full) {
        RestaurantFull r = new RestaurantFull();
        r.id = restaurantId;
        r.name = name;
        r.addressFormated = address;
        r.phone = phone;
        r.geo.lat = lat;
        r.geo.lng = lng;
        // Distance in metres from location; without a location it is not set here.
        if (location != null) r.geo.distance = SphericalUtil.computeDistanceBetween(location, getLatLng());
        r.priceScore = priceScore;
        r.reviewsRating = rating;
        r.rating = new RestaurantInCityPlace();
        r.rating.compiled = cityRanking;
        r.cuisines = split(cuisines);
        r.types = split(types);
        // The downloaded local photo replaces the web address when the holder has one. Without a
        // stored web address, no photo is set at all.
        if (photo != null) r.photo.put("w400", photoHolder != null && photoHolder.getPhotoUri() != null ? photoHolder.getPhotoUri() : photo);
        // Parsed back as a map from each key to a list of strings.
        r.schedule = schedule != null ? new Gson().fromJson(schedule, new TypeToken<HashMap<String, List<String>>>() {}.getType()) : null;
        r.snippet = snippet;
        if (full) {
            r.photos = photoHolder != null ? photoHolder.convertToProtocol() : null;
            List<FeatureTag> featureTags = new ArrayList<>();
            // With mealIds null every tag is included; otherwise only the listed meals are, so
            // mealIds {7} keeps only the tag for meal 7.
            List<Long> wanted = mealIds != null ? Arrays.asList(mealIds) : null;
            for (MealsRating tag : tags) {
                long mealId = tag.realmGet$mealId();
                if (wanted != null && !wanted.contains(mealId)) continue;
                FeatureTag featureTag = new FeatureTag();
                featureTag.id = (int) mealId;
                // The name comes from the meals map when the map holds the meal; otherwise the tag
                // has no name.
                featureTag.name = meals != null && meals.get(mealId) != null ? meals.get(mealId).getName() : null;
                featureTag.rating = tag.getRating();
                featureTags.add(featureTag);
            }
            r.tags = featureTags.toArray(new FeatureTag[0]);
        }
        return r;
    }
}
