package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * A page of restaurants with the list's title, description, sorting and filters, the dishes that
 * match, and where to go instead when the server redirects the search.
 */
public class RestaurantsListResponse extends DefaultResponse {
    @SerializedName("restaurants") public Restaurant[] restaurants;
    @SerializedName("title") public String title;
    @SerializedName("description") public String description;
    @SerializedName("current_sorting") public String currentSorting;
    @SerializedName("sharing_url") public String sharingUrl;
    @SerializedName("current_distance") public int currentDistance;
    @SerializedName("filters") public Filters filters;
    @SerializedName("meals") public SearchResponse.Dish[] dishes;
    @SerializedName("meals_count") public int dishesCount;
    @SerializedName("redirect") public Recommendation redirect;
    @SerializedName("pager") public Pager pager;
    @SerializedName("city_id") public int cityId;
    @SerializedName("type") public int type;
}
