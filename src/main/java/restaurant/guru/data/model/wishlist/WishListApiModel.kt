/*
 * Holds one wishlist entry as Gson builds it from a JSON object, with each property bound to its
 * JSON key by its SerializedName annotation rather than by its Kotlin name. Nested objects such as
 * the address, geo, photo, rating and agencies fields are read into their own WishList model
 * types, and the cuisine and type lists into lists of further WishList models. The class has no
 * methods of its own.
 */
package restaurant.guru.data.model.wishlist

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * uses it, which means a key missing from the JSON keeps its default here: id becomes 0L, cuisines
 * and types become empty lists, and every other field becomes null. Most scalar flags are nullable
 * Booleans, so null stands for a key the response did not include, apart from hasWidget and
 * isVerifiedByOwner, which are read as Int. Because customRanks is typed Any, Gson fills it with
 * its generic form of whatever JSON value arrives, such as a map, a list, a Double or a String.
 * The photo and mainPhoto fields share the same photo model.
 */
data class WishListApiModel(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("is_closed")
    val isClosed: Boolean? = null,
    @SerializedName("is_probably_closed")
    val isProbablyClosed: Boolean? = null,
    @SerializedName("is_temporary_closed")
    val isTemporaryClosed: Boolean? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("address")
    val address: WishListAddressApiModel? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("country_id")
    val countryId: Int? = null,
    @SerializedName("address_formatted")
    val addressFormatted: String? = null,
    @SerializedName("address_formatted_short")
    val addressFormattedShort: String? = null,
    @SerializedName("closed_in_debug")
    val closedInDebug: String? = null,
    @SerializedName("loct")
    val loct: String? = null,
    @SerializedName("geo")
    val geo: WishListGeoApiModel? = null,
    @SerializedName("photo")
    val photo: WishListPhotoApiModel? = null,
    @SerializedName("rating")
    val rating: WishListRatingApiModel? = null,
    @SerializedName("agencies")
    val agencies: WishListAgenciesApiModel? = null,
    @SerializedName("is_new")
    val isNew: Boolean? = null,
    @SerializedName("price_score")
    val priceScore: Int? = null,
    @SerializedName("cuisines")
    val cuisines: ArrayList<Int> = arrayListOf(),
    @SerializedName("types")
    val types: ArrayList<Int> = arrayListOf(),
    @SerializedName("closed_in")
    val closedIn: String? = null,
    @SerializedName("closed_now")
    val closedNow: Boolean? = null,
    @SerializedName("closed_soon")
    val closedSoon: Boolean? = null,
    @SerializedName("open_hours")
    val openHours: String? = null,
    @SerializedName("local_day_week")
    val localDayWeek: String? = null,
    @SerializedName("next_schedule_event_time")
    val nextScheduleEventTime: String? = null,
    @SerializedName("open_next_schedule_event_time")
    val openNextScheduleEventTime: String? = null,
    @SerializedName("next_schedule_work_day_notice")
    val nextScheduleWorkDayNotice: String? = null,
    @SerializedName("next_work_day")
    val nextWorkDay: String? = null,
    @SerializedName("open_24_hours")
    val open24Hours: Boolean? = null,
    @SerializedName("city_id")
    val cityId: Int? = null,
    @SerializedName("price_from")
    val priceFrom: String? = null,
    @SerializedName("price_to")
    val priceTo: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("cuisine_list")
    val cuisineList: ArrayList<WishListCuisineApiModel>? = null,
    @SerializedName("type_list")
    val typeList: ArrayList<WishListTypeApiModel>? = null,
    @SerializedName("price_score_text")
    val priceScoreText: String? = null,
    @SerializedName("has_widget")
    val hasWidget: Int? = null,
    @SerializedName("is_verified_by_owner")
    val isVerifiedByOwner: Int? = null,
    @SerializedName("custom_ranks")
    val customRanks: Any? = null,
    @SerializedName("check_country")
    val checkCountry: Boolean? = null,
    @SerializedName("is_country_not_in_list")
    val isCountryNotInList: Boolean? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("is_favorite")
    val isFavorite: Boolean? = null,
    @SerializedName("smart_rating")
    val smartRating: String? = null,
    @SerializedName("only_ta")
    val onlyTa: Boolean? = null,
    @SerializedName("is_promo")
    val isPromo: Boolean? = null,
    @SerializedName("main_photo")
    val mainPhoto: WishListPhotoApiModel? = null,
    @SerializedName("user_rating")
    val userRating: Float? = null,
    @SerializedName("in_wishlist")
    val inWishlist: Boolean? = null,
    @SerializedName("reviews_count")
    val reviewsCount: Int? = null,
)
