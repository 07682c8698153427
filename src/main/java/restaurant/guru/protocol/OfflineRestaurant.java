/*
 * Gson model of one restaurant in an offline download. Cuisines, types and sets arrive as bare int
 * ids, not as named FilterItem objects. Meals pair a dish id with this restaurant's rating of it.
 */
package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * A restaurant as the offline download gives it: the list data plus its photos, dish ratings and
 * sets.
 */
public class OfflineRestaurant {
    @SerializedName("id") public int id;
    @SerializedName("name") public String name;
    /**
     * Several Java names differ from their JSON keys: address_formatted becomes address,
     * reviews_rating becomes rating, rating becomes cityRating, and city becomes cityName.
     */
    @SerializedName("address_formatted") public String address;
    @SerializedName("phone") public String phone;
    @SerializedName("geo") public BaseResponse.GeoPoint geo;
    @SerializedName("price_score") public int priceScore;
    @SerializedName("reviews_rating") public float rating;
    @SerializedName("rating") public RestaurantInCityPlace cityRating;
    @SerializedName("city_id") public int cityId;
    @SerializedName("city") public String cityName;
    @SerializedName("cuisines") public int[] cuisines;
    @SerializedName("types") public int[] types;
    /**
     * A string-to-string map, kept apart from the photos array below.
     */
    @SerializedName("photo") public Map<String, String> photo;
    @SerializedName("photos") public Photo[] photos;
    /**
     * Each string key maps to a list of strings, as the server sends them.
     */
    @SerializedName("schedule") public Map<String, List<String>> schedule;
    @SerializedName("meals") public MealRating[] meals;
    @SerializedName("sets") public int[] sets;

    public static class MealRating {
        @SerializedName("id") public int id;
        @SerializedName("rating") public float rating;
    }
}
