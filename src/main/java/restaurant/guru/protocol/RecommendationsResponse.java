/*
 * Gson model of a city's recommendations: the city's id, name and centre point, with its lists of
 * Recommendation entries.
 */
package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * The recommendation lists of a city.
 */
public class RecommendationsResponse extends DefaultResponse {
    @SerializedName("city_id") public int cityId;
    @SerializedName("city") public String city;
    @SerializedName("geo") public BaseResponse.GeoPoint geo;
    @SerializedName("lists") public Recommendation[] lists;
}
