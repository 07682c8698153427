package restaurant.guru.domain.mapper.favorite

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.isoDayNumber
import restaurant.guru.R
import restaurant.guru.data.model.wishlist.WishListAgenciesApiModel
import restaurant.guru.data.model.wishlist.WishListAgencyApiModel
import restaurant.guru.data.model.wishlist.WishListApiModel
import restaurant.guru.domain.entity.Agency
import restaurant.guru.domain.entity.RatingType
import restaurant.guru.domain.entity.RestaurantRating
import restaurant.guru.domain.entity.RestaurantSchedule
import restaurant.guru.domain.entity.RestaurantStatus
import restaurant.guru.domain.entity.RestaurantStatusType
import restaurant.guru.domain.entity.favorite.WishModel
import restaurant.guru.utils.resources.ResourceProvider

class WishListApiModelToWishModel @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    private val currentDay: Int by lazy {
        LocalDate.now().dayOfWeek.isoDayNumber - 1
    }

    /**
     * Each element is mapped on its own, so an empty input list gives an empty result.
     */
    operator fun invoke(
        data: List<WishListApiModel>,
    ): List<WishModel> = data.map { item -> toDomain(item) }

    operator fun invoke(
        data: WishListApiModel,
    ): WishModel = toDomain(data)

    /**
     * Arguments are positional, so their order must match WishModel's constructor. A missing
     * priceScore becomes -1. Type and cuisine names drop null or blank entries before joining with
     * SEPARATOR, so Cafe, blank, Bar gives "Cafe, Bar". The cuisine names are also passed as a
     * list built with the same filter.
     */
    private fun toDomain(
        model: WishListApiModel
    ): WishModel = WishModel(
        model.id,
        false,
        toRestaurantRating(model.agencies),
        model.isPromo ?: false,
        model.name.orEmpty(),
        model.priceScore ?: -1,
        model.priceScoreText ?: "",
        model.typeList.orEmpty().filter { !it.name.isNullOrBlank() }
            .joinToString(SEPARATOR) { it.name.orEmpty() },
        model.rating?.compiled ?: "",
        model.cuisineList.orEmpty().filter { !it.name.isNullOrBlank() }
            .joinToString(SEPARATOR) { it.name.orEmpty() },
        model.cuisineList.orEmpty()
            .mapNotNull { if (it.name.isNullOrBlank()) null else it.name },
        "",
        "",
        model.geo?.distanceUser.orEmpty(),
        model.inWishlist ?: false,
        // Main photo first, falling back to the regular photo
        model.mainPhoto?.w400 ?: model.photo?.w400.orEmpty(),
        model.isNew == true || model.isPromo == true,
        model.isNew ?: false,
        model.userRating ?: 0f,
        model.isFavorite ?: false,
        model.slug.orEmpty(),
        workTime(model),
        model.agencies?.totalReviews ?: 0,
    )

    /**
     * Keys are fixed agency labels. Each present agency becomes Agency.Other, and absent ones map
     * to null and are filtered out, which is what lets the cast in mapValues succeed. A null
     * agencies object, or one with every agency missing, yields an empty map. Entries keep the
     * listed insertion order.
     */
    private fun toRestaurantRating(
        agencies: WishListAgenciesApiModel?,
    ): Map<String, Agency> = if (agencies == null) emptyMap() else
        mutableMapOf(
            "Tripadvisor" to agencies.tripadvisor?.let {
                toRestaurantRatingOther(it, RatingType.Tripadvisor)
            },
            "Google" to agencies.google?.let {
                toRestaurantRatingOther(it, RatingType.Google)
            },
            "Foursquare" to agencies.foursquare?.let {
                toRestaurantRatingOther(it, RatingType.Foursquare)
            },
            "RG" to agencies.rg?.let {
                toRestaurantRatingOther(it, RatingType.RG)
            },
            "Yandex" to agencies.yandex?.let {
                toRestaurantRatingOther(it, RatingType.Yandex)
            },
            "Facebook" to agencies.facebook?.let {
                toRestaurantRatingOther(it, RatingType.Facebook)
            },
        ).filterValues { it != null }
            .mapValues { it.value as Agency }


    /**
     * The rating passes through unchanged, and a missing review count becomes 0.
     */
    private fun toRestaurantRatingOther(
        model: WishListAgencyApiModel,
        type: RatingType,
    ): Agency = Agency.Other(
        RestaurantRating(type, model.rating, model.reviews ?: 0)
    )

    private fun workTime(model: WishListApiModel): RestaurantStatus {
        val list = persistentListOf<RestaurantSchedule>()

        // The closure flags win over any schedule data. If either flag is true, the result is
        // ProbableClosed with an empty schedule, whatever closedNow says.
        return if (model.isProbablyClosed == true || model.isTemporaryClosed == true) {
            RestaurantStatus(
                RestaurantStatusType.ProbableClosed,
                null,
                resourceProvider.getString(R.string.maybe_closed),
                persistentListOf(),
                ""
            )
        } else if (model.nextScheduleEventTime == "none") {
            // The literal "none" as the next event time selects the no-timetable status.
            RestaurantStatus(
                RestaurantStatusType.None,
                null,
                resourceProvider.getString(R.string.restaurant_no_timetable),
                list,
                ""
            )
        } else {
            val currentHours = parseHours("23:59")
            // A null, blank or unparseable time gives null here. That makes both before checks
            // false, so the plain closed or open label is chosen.
            val nextScheduleEventTime = parseHours(model.nextScheduleEventTime)

            if (model.closedNow == true) {
                // The raw time is appended only when its parsed value falls before the "23:59"
                // reference. For example, "10:00" gives the closed_until text, a space, then
                // "10:00".
                val title = if (nextScheduleEventTime?.before(currentHours) == true) {
                    resourceProvider.getString(R.string.closed_until) + " " +
                            model.nextScheduleEventTime.orEmpty()
                } else {
                    resourceProvider.getString(R.string.closed)
                }

                RestaurantStatus(
                    RestaurantStatusType.Close,
                    "",
                    title,
                    list,
                    ""
                )
            } else {
                // The open branch applies the same time comparison as the closed branch, using the
                // open_until and open labels instead.
                val title = if (nextScheduleEventTime?.before(currentHours) == true) {
                    resourceProvider.getString(R.string.open_until) + " " +
                            model.nextScheduleEventTime.orEmpty()
                } else {
                    resourceProvider.getString(R.string.open)
                }

                RestaurantStatus(
                    RestaurantStatusType.Open,
                    "",
                    title,
                    list,
                    ""
                )
            }
        }
    }

    private fun parseHours(str: String?): Date? {
        if (str.isNullOrBlank()) return null
        // A fresh formatter is built on each call. Locale.US is fixed so that parsing does not
        // follow the device locale.
        val sdf = SimpleDateFormat("HH:ss", Locale.US)
        return try {
            sdf.parse(str)
        } catch (_: ParseException) {
            null
        }
    }

    companion object {
        /**
         * Shared joiner for both the type and cuisine name strings.
         */
        private const val SEPARATOR = ", "
    }
}
