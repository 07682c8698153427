/*
 * Retrofit interface of the old protocol; RetrofitHelper.service() turns it into an implementation
 * bound to the current host. Each method returns a Call that the caller executes or enqueues, and
 * Gson maps the JSON body to the named response type. Form-encoded methods put their fields in the
 * body, while the app id, device id and locale stay in the query string. Only review uploads
 * multipart.
 */
package restaurant.guru.protocol;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server calls of the old screens. Each starts with the application id, the device id and the
 * locale, sent as query parameters.
 */
public interface RestaurantGuideProtocol {

	/**
	 * Every path starts with "/", so Retrofit resolves it from the host root and drops any path in
	 * the base URL. The session cookie from the answer is stored by the cookie jar in
	 * RetrofitHelper.
	 */
	@FormUrlEncoded
	@POST("/api/v2/auth")
	Call<DefaultResponse.UserLoginResponse> authorize(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                                  @Field("email") String email, @Field("password") String password);

	/**
	 * geo is sent as one preformatted string, the same form the geocode and checkNotify queries
	 * take.
	 */
	@FormUrlEncoded
	@POST("/api/v2/soc_auth")
	Call<DefaultResponse.UserLoginResponse> socialAuth(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                                   @Field("social_token") String token, @Field("provider") String provider, @Field("geo") String geo);

	@FormUrlEncoded
	@POST("/api/v2/register")
	Call<DefaultResponse.UserLoginResponse> register(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                                 @Field("name") String name, @Field("email") String email, @Field("password") String password);

	/**
	 * Neither form-encoded nor carrying a body, so only the query parameters are sent.
	 */
	@POST("/api/v2/logout")
	Call<DefaultResponse> logout(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale);

	/**
	 * Retrofit leaves a field out of the body when its argument is null, so email, token and
	 * password can each be omitted.
	 */
	@FormUrlEncoded
	@POST("/api/v2/reset")
	Call<DefaultResponse> reset(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                            @Field("email") String email, @Field("token") String token, @Field("password") String password);

	@FormUrlEncoded
	@POST("/api/v2/verify")
	Call<DefaultResponse> verifyEmail(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                  @Field("token") String token, @Field("id") String id);

	/**
	 * cityId is a primitive int and is always sent. notifications goes out as the JSONObject's
	 * toString text, because form fields are converted with toString.
	 */
	@FormUrlEncoded
	@POST("/api/v2/user/edit")
	Call<DefaultResponse> edit(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                           @Field("email") String email, @Field("name") String name, @Field("city_from_id") int cityId,
	                           @Field("current_password") String currentPassword, @Field("password") String newPassword,
	                           @Field("notifications") JSONObject notifications);

	/**
	 * All three user calls hit the same path with the id in it; this one adds only the photo size.
	 */
	@GET("/api/v2/user/{id}")
	Call<UserItemsResponse> user(@Path("id") long userId, @Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                             @Query("tphotos") String photoSize);

	/**
	 * page is a primitive int, so it is always sent, page 0 included.
	 */
	@GET("/api/v2/user/{id}")
	Call<UserItemsResponse> userReviews(@Path("id") long userId, @Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                    @Query("page") int page);

	@GET("/api/v2/user/{id}")
	Call<UserItemsResponse> userPhotos(@Path("id") long userId, @Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                   @Query("page") int page);

	/**
	 * A null reviewId or photoId is left out of the query, so either id can be passed alone.
	 */
	@GET("/api/v2/user/delete_item")
	Call<DefaultResponse> deleteItem(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                 @Query("review_id") String reviewId, @Query("photo_id") String photoId);

	@Multipart
	@POST("/api/v2/comment_add")
	Call<ReviewSendResponse> review(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                @Query("only_photo") int onlyPhoto, @Query("tphotos") String photoSize,
	                                @Part("restaurant_id") RequestBody restaurantId, @Part("name") RequestBody name,
	                                @Part("email") RequestBody email, @Part("review") RequestBody review,
	                                @Part("rating") RequestBody rating, @Part List<MultipartBody.Part> images);

	/**
	 * Boxed parameters are optional and dropped when null; perPage and page are ints and always
	 * sent. filtersQuery is marked encoded, so the caller must pass it already percent-encoded;
	 * Retrofit inserts it unchanged.
	 */
	@GET("/api/v2/places")
	Call<RestaurantsListResponse> places(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                     @Query("ids") String ids, @Query("geo") String geo, @Query("viewport") String viewport,
	                                     @Query("cellsize") Integer cellSize, @Query("city_id") Integer cityId, @Query("mall_id") Integer mallId,
	                                     @Query("perpage") int perPage, @Query("page") int page, @Query("tphotos") String photoSize,
	                                     @Query("custom_type") String customType, @Query("types") String types, @Query("cuisines") String cuisines,
	                                     @Query("meals") String meals, @Query("price_score") String prices, @Query("sorting") String sortId,
	                                     @Query("radius") Integer radius, @Query("opened") Integer openNow, @Query("op_d") Integer openDay,
	                                     @Query("op_h") Integer openHour, @Query("op_int") Integer openGap, @Query("set") Integer setId,
	                                     @Query("q") String searchRequest, @Query(value = "filters", encoded = true) String filtersQuery);

	/**
	 * The answer is a bare JSON array, so the top level has no success flag or errors to check;
	 * only the items carry them.
	 */
	@GET("/api/v2/search/city")
	Call<ListItem[]> searchCity(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                            @Query("q") String query);

	/**
	 * Takes nothing but the app id, device id and locale.
	 */
	@GET("/api/v2/geodetect")
	Call<GeodetectResponse> geodetect(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale);

	@GET("/api/v2/citydetect")
	Call<GeocodeResponse> geocode(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                              @Query("geo") String geo);

	/**
	 * Hits the same places endpoint, but maps the answer to OfflineStatResponse. Gson ignores JSON
	 * keys the class has no field for, so only pager and the common fields are kept.
	 */
	@GET("/api/v2/places")
	Call<OfflineStatResponse> getOfflineStat(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                         @Query("ids") String ids, @Query("viewport") String viewport, @Query("perpage") int perPage);

	/**
	 * The path keeps its trailing slash exactly as written, as filters does.
	 */
	@FormUrlEncoded
	@POST("/api/v2/assign_token/")
	Call<DefaultResponse> assignToken(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                  @Field("token") String token);

	@GET("/api/v2/check_notify")
	Call<CheckNotifyResponse> checkNotify(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                      @Query("geo") String geo);

	@GET("/api/v2/filters/")
	Call<FiltersResponse> filters(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale);

	@GET("/api/v2/svg_icons")
	Call<SVGIconsResponse> svgIcons(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale);

	/**
	 * referringLink is a plain form string; a null leaves the field out.
	 */
	@FormUrlEncoded
	@POST("/api/v2/stat/visit")
	Call<DefaultResponse> statVisit(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                @Field("referring_link") String referringLink);

	/**
	 * objectJson is sent as a plain form string, so the caller must serialize the object to JSON
	 * first.
	 */
	@FormUrlEncoded
	@POST("/api/v2/stat/share")
	Call<DefaultResponse> statShare(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                @Field("channel") String channel, @Field("social_id") String socialId, @Field("url") String url,
	                                @Field("object") String objectJson);

	/**
	 * preferencesJson, too, must already be JSON text. The answer has its own response type.
	 */
	@FormUrlEncoded
	@POST("/api/v2/user/preferences")
	Call<UserPreferencesResponse> userPreferences(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                              @Field("preferences") String preferencesJson);

	/**
	 * sourceLang and targetLang are passed through as given; a null one is left out of the body.
	 */
	@FormUrlEncoded
	@POST("/api/v2/translate")
	Call<TranslateResponse> translate(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                  @Field("text") String text, @Field("source") String sourceLang, @Field("target") String targetLang);

	@GET("/api/v2/wishlist")
	Call<WishlistResponse> wishlist(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale);

	/**
	 * A POST that carries all its data in the query string and sends no body. Any null argument is
	 * dropped from the URL.
	 */
	@POST("/api/v2/report_problem")
	Call<DefaultResponse> reportProblem(@Query("app_id") long appId, @Query("device_id") String deviceId, @Query("locale") String locale,
	                                    @Query("object_id") String objectId, @Query("object_type") String objectType,
	                                    @Query("cause") String cause, @Query("comment") String comment);
}
