/*
 * Retrofit builds a call for each method. The app id is a primitive long and is always sent. A
 * null boxed Integer or String argument leaves its query key out of the URL. Every method returns
 * an unexecuted Call, which the caller must execute or enqueue.
 */
package restaurant.guru.protocol;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server calls that also have an offline twin (OfflineProtocol), plus the page download of a
 * region's restaurants for offline use. Each starts with the application id, the device id and
 * the locale.
 */
public interface BaseProtocol {

	/**
	 * Every filter after locale is boxed, so a caller can omit any of them by passing null.
	 */
	@GET("/api/v2/lists")
	Call<RecommendationsResponse> recommendations(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                              @Query("version") Integer version, @Query("key") Integer key, @Query("geo") String geo,
	                                              @Query("city_id") Integer cityId, @Query("radius") Integer radius, @Query("compact") Integer compact,
	                                              @Query("with_empty") String withEmpty, @Query("is_restaurants") Integer isRestaurants,
	                                              @Query("format_version") Integer formatVersion);

	/**
	 * Suggestions are matched by keyword or q, narrowed by geo or city_id, and capped by max_count
	 * when that is given.
	 */
	@GET("/api/v2/suggest")
	Call<SearchResponse> suggest(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                             @Query("geo") String geo, @Query("keyword") String keyword, @Query("city_id") Integer cityId,
	                             @Query("max_count") Integer maxCount, @Query("with_empty") String withEmpty, @Query("compact") Integer compact,
	                             @Query("search_type") String searchType, @Query("search_mode") String searchMode, @Query("q") String query);

	/**
	 * Some Java parameter names differ from their query keys: ids is bound to key, and sorting is
	 * bound to priceCategory. Callers must pass arguments by position, not by the meaning of the
	 * parameter name.
	 */
	@GET("/api/v2/places")
	Call<RestaurantsListResponse> places(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                     @Query("ids") String key, @Query("geo") String geo, @Query("viewport") String viewport,
	                                     @Query("radius") Integer radius, @Query("city_id") Integer cityId, @Query("compact") Integer compact,
	                                     @Query("version") Integer version, @Query("format_version") Integer formatVersion,
	                                     @Query("coordinates") String coordinates, @Query("with_empty") String withEmpty,
	                                     @Query("cuisine") String cuisine, @Query("course_type") String courseType, @Query("diet") String diet,
	                                     @Query("set_id") String setId, @Query("sorting") String priceCategory, @Query("distance") Integer distance,
	                                     @Query("u_rate") Integer uRate, @Query("e_rate") Integer eRate, @Query("max_distance") Integer maxDistance,
	                                     @Query("min_rating") Integer minRating, @Query("type") Integer type, @Query("q") String query,
	                                     @Query("rubrikator_ids") String rubrikatorIds);

	/**
	 * The place id is inserted into the path as a long, and only geo and viewport are added as
	 * optional queries.
	 */
	@GET("/api/v2/places/{id}")
	Call<RestaurantFull> place(@Path("id") long key, @Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                           @Query("geo") String geo, @Query("viewport") String viewport);

	/**
	 * This uses the same endpoint as places but parses into the offline response. perpage and page
	 * are primitive ints, so they are always sent. Paging starts from whatever page number the
	 * caller passes.
	 */
	@GET("/api/v2/places")
	Call<OfflineRestaurantsListResponse> getOfflinePlaces(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                                      @Query("ids") String ids, @Query("viewport") String viewport, @Query("tphotos") String photoSize,
	                                                      @Query("perpage") int perPage, @Query("page") int page);
}
