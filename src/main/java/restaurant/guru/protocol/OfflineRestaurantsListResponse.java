package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * A page of restaurants of a region to store for offline use, with the region's meals, features
 * and collections.
 */
public class OfflineRestaurantsListResponse extends DefaultResponse {
    @SerializedName("no_results") public boolean noResults;
    @SerializedName("restaurants") public OfflineRestaurant[] restaurants;
    @SerializedName("filters") public Filters filters;
    @SerializedName("pager") public Pager pager;
}
