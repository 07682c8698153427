/*
 * Lists the calls that can be answered without the network. RetrofitHelper's proxy looks each
 * BaseProtocol method up here by name and parameter types. A method here is used only when both
 * match exactly. Any difference makes the lookup fail, and the call then goes to the server even
 * in offline mode.
 */
package restaurant.guru.protocol;

import retrofit2.Call;

/**
 * The calls of BaseProtocol that the offline database can answer; the arguments are the same.
 */
interface OfflineProtocol {

	/**
	 * Only requestId is a primitive here. Every other argument is boxed or a String, so the twin
	 * in BaseProtocol must use the same Integer, not int, or getMethod will not match it.
	 */
	Call<RecommendationsResponse> recommendations(long requestId, String lang, String accept, Integer version, Integer key,
	                                              String geo, Integer cityId, Integer radius, Integer compact, String withEmpty, Integer isRestaurants, Integer formatVersion);

	Call<SearchResponse> suggest(long requestId, String lang, String accept, String geo, String keyword, Integer cityId, Integer maxCount,
	                             String withEmpty, Integer compact, String searchType, String searchMode, String query);

	Call<RestaurantsListResponse> places(long requestId, String lang, String accept, String key, String geo, String viewport, Integer radius,
	                                     Integer cityId, Integer compact, Integer version, Integer formatVersion, String coordinates, String withEmpty, String cuisine,
	                                     String courseType, String diet, String setId, String priceCategory, Integer distance, Integer uRate, Integer eRate,
	                                     Integer maxDistance, Integer minRating, Integer type, String query, String rubrikatorIds);

	/**
	 * Returns RestaurantFull, the same page type the online call uses, so callers handle one model
	 * either way.
	 */
	Call<RestaurantFull> place(long key, long requestId, String lang, String accept, String geo, String viewport);
}
