/*
 * Holds one restaurant's full detail payload as Gson reads it from JSON. Each constructor property
 * is bound to the JSON key named in its SerializedName annotation. Renaming a Kotlin property
 * leaves the mapping intact, but editing an annotation string changes which key is read. Apart
 * from id, name, priceScore, closedNow, isNew and closedSoon, every property is nullable, so a key
 * missing from the response leaves that block null. The class implements Serializable, so whole
 * instances can go through Java serialization.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import restaurant.guru.data.utils.json.SingleValueOrListAdapterFactory

/**
 * The metroInfo property is filled from the key metro_info, or from metro when that is what the
 * response carries. Its value is read through SingleValueOrListAdapterFactory rather than through
 * Gson's default list handling, which is what the factory's name points to for a field that may
 * arrive either alone or as a list. The maps features, photo, bestInCityRanks and top100 take
 * their string keys straight from JSON object keys. Java serialization of an instance requires
 * every non-null nested value to be serializable too, including list and map contents. Any new
 * property type added here must keep that rule.
 */
data class RestaurantFullApiModel(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("price_score") val priceScore: Int,
    @SerializedName("photos") val photos: List<PhotoApiModel>?,
    @SerializedName("price_avg") val averagePrice: String?,
    @SerializedName("contact") val contact: ContactsResponse?,
    @SerializedName("related") val related: List<RestaurantRelatedApiModel>?,
    @SerializedName("user_review") val userReview: ReviewApiModel?,
    @SerializedName("reviews_count") val totalDownloadedReviewsCount: Int?,
    @SerializedName("group_meals") val groupMeals: GroupMealsApiModel?,
    @SerializedName("menu") val menuUrl: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("all_cities") val cities: List<PlaceApiModel>?,
    @SerializedName("articles") val articles: List<ArticleInfoResponse>?,
    @SerializedName("features") val features: Map<String, Int>?,
    @SerializedName("agencies") val agencies: RestaurantAgenciesApiModel?,
    @SerializedName("cuisines") val cuisines: List<Int>?,
    @SerializedName("new_type_list") val newTypeList: List<String>?,
    @SerializedName("types") val types: List<String>?,
    @SerializedName("cuisine_list") val cuisineList: List<RestaurantCuisinesApiModel>?,
    @SerializedName("user_rating") val userRating: Float?,
    @SerializedName("next_schedule_work_day_notice") val nextScheduleWorkDayNotice: String?,
    @SerializedName("next_schedule_event_time") val nextScheduleEventTime: String?,
    @SerializedName("open_next_schedule_event_time") val openNextScheduleEventTime: String?,
    @SerializedName("next_work_day") val nextWorkDay: String?,
    @SerializedName("text_closed_in") val textClosedIn: String?,
    @SerializedName("closed_now") val closedNow: Boolean,
    @SerializedName("is_new") val isNew: Boolean,
    @SerializedName("is_probably_closed") val isProbablyClosed: Boolean?,
    @SerializedName("is_temporary_closed") val isTemporaryClosed: Boolean?,
    @SerializedName("closed_soon") val closedSoon: Boolean,
    @SerializedName("local_day_week") val localDay: String?,
    @SerializedName("loct") val localTime: String?,
    @SerializedName("schedule") val schedule: ScheduleResponse?,
    @SerializedName("address_formatted") val addressFormatted: String?,
    @SerializedName("address") val addressResponse: AddressResponse?,
    @SerializedName("geo") val geo: GeoPointApiModel?,
    @SerializedName("user_distance") val userDistance: Double?,
    @SerializedName("poster_promotions") val posterPromotions: List<PosterPromotionsApiModel>?,
    @SerializedName("is_promo") val isPromo: Boolean?,
    @SerializedName("videos") val videos: List<VideoResponse>?,
    @SerializedName("restaurant_words") val restaurantWords: List<RestaurantWordResponse>?,
    @SerializedName("best_in_city_ranks") val bestInCityRanks: Map<String, BestInCityRanksRecommendedResponse>?,
    @SerializedName("top100_country") val top100: Map<String, BestInCityRanksRecommendedResponse>?,
    @SerializedName("expert_review") val expertReview: ExpertReviewResponse?,
    @SerializedName("fresh_article") val freshArticle: FreshArticleApiModel?,
    @SerializedName("recommended_block_data") val recommendedBlockData: RecommendedBlockDataApiModel?,
    @SerializedName("main_photo") val mainPhoto: PlaceMainPhotoApiModel?,
    @SerializedName(value = "metro_info", alternate = ["metro"])
    @JsonAdapter(SingleValueOrListAdapterFactory::class)
    val metroInfo: List<RestaurantMetroApiModel>?,
    @SerializedName("photo") val photo: Map<String, String>?,
    @SerializedName("rating") val rating: RestaurantRatingApiModel?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("in_wishlist") val inWishlist: Boolean?,
    @SerializedName("reservation_link") val reservationLink: String?,
    @SerializedName("group_data") val groupData: RestaurantGroupDataResponse?
) : Serializable
