/*
 * Converts a full restaurant API model into the domain Restaurant shown by the app, using filter
 * data, localized strings and the location setting. The public invoke fills each Restaurant field
 * from the model and hands the harder parts to private helpers: agency ratings, tag groups,
 * opening status and weekly schedule, media, recommendations, related places, distance and type
 * text. Each helper is a pure mapping from its input, apart from string lookups through
 * ResourceProvider and one location check in getDistanceFormatted. The agency and tag maps are
 * built in insertion order, so their entries come out in the order the code adds them.
 */
package restaurant.guru.domain.mapper.restaurants

import android.util.Log
import com.google.gson.Gson
import java.time.LocalDate
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.isoDayNumber
import restaurant.guru.R
import restaurant.guru.data.model.BestInCityRanksRecommendedResponse
import restaurant.guru.data.model.CuisineFilterResponse
import restaurant.guru.data.model.ExpertReviewResponse
import restaurant.guru.data.model.FeatureTagResponse
import restaurant.guru.data.model.GeoPointApiModel
import restaurant.guru.data.model.GroupMealsApiModel
import restaurant.guru.data.model.PhotoApiModel
import restaurant.guru.data.model.PlaceApiModel
import restaurant.guru.data.model.RestaurantAgenciesApiModel
import restaurant.guru.data.model.RestaurantAgencyApiModel
import restaurant.guru.data.model.RestaurantFullApiModel
import restaurant.guru.data.model.RestaurantInCityPlaceApiModel
import restaurant.guru.data.model.RestaurantMichelinAgencyApiModel
import restaurant.guru.data.model.RestaurantRankRatingsStarsResponse
import restaurant.guru.data.model.RestaurantRelatedApiModel
import restaurant.guru.data.model.RestaurantWordResponse
import restaurant.guru.data.model.SnippetResponse
import restaurant.guru.data.model.VideoResponse
import restaurant.guru.domain.RatingStars
import restaurant.guru.domain.entity.Agency
import restaurant.guru.domain.entity.Days
import restaurant.guru.domain.entity.Filters
import restaurant.guru.domain.entity.RatingType
import restaurant.guru.domain.entity.Restaurant
import restaurant.guru.domain.entity.RestaurantContact
import restaurant.guru.domain.entity.RestaurantContactInstagram
import restaurant.guru.domain.entity.RestaurantCustomRank
import restaurant.guru.domain.entity.RestaurantFeature
import restaurant.guru.domain.entity.RestaurantGroupData
import restaurant.guru.domain.entity.RestaurantInfo
import restaurant.guru.domain.entity.RestaurantMedia
import restaurant.guru.domain.entity.RestaurantPromo
import restaurant.guru.domain.entity.RestaurantRating
import restaurant.guru.domain.entity.RestaurantRecommended
import restaurant.guru.domain.entity.RestaurantRecommendedItems
import restaurant.guru.domain.entity.RestaurantSchedule
import restaurant.guru.domain.entity.RestaurantStatus
import restaurant.guru.domain.entity.RestaurantStatusType
import restaurant.guru.domain.entity.RestaurantTag
import restaurant.guru.domain.entity.RestaurantWord
import restaurant.guru.domain.entity.Snippet
import restaurant.guru.domain.entity.TagRatingType
import restaurant.guru.domain.entity.toDomain
import restaurant.guru.location.data.LocationRepository
import restaurant.guru.utils.resources.ResourceProvider

/**
 * Injected mapper whose three dependencies are only read. resourceProvider supplies every
 * localized label, locationRepository decides whether a distance is shown, and gson is used only
 * to convert related-place ratings.
 */
class RestaurantsFullApiToRestaurant @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val locationRepository: LocationRepository,
    private val gson: Gson,
) {
    /**
     * Builds one Restaurant from apiModel. filters turns cuisine ids, feature keys and type ids
     * into display names, and tPhotos is the key used to read the fallback image from
     * apiModel.photo. Missing optional fields become empty strings, empty lists, zero or false
     * rather than null, except where Restaurant takes a nullable value, such as description or
     * metro.
     */
    operator fun invoke(
        apiModel: RestaurantFullApiModel,
        filters: Filters,
        tPhotos: String,
    ): Restaurant {
        // Both images and previewImage try mainPhoto.middle first, then mainPhoto.low, then
        // photo[tPhotos]. With only low set, images is a list holding low and previewImage is low.
        // Cuisine uses the names in cuisineList when that list exists, and otherwise looks up the
        // ids in cuisines through filters. placeRanks keeps only ranks with a non-blank compiled
        // text, adds the "ci" and "co" prefixes to non-blank city and country ids, and drops later
        // ranks whose compiled text repeats an earlier one.
        return Restaurant(
            id = apiModel.id,
            name = apiModel.name,
            description = apiModel.expertReview?.content,
            averagePrice = apiModel.averagePrice,
            priceScore = apiModel.priceScore,
            images = apiModel.mainPhoto?.middle?.let { listOf(it) } ?: apiModel.mainPhoto?.low?.let { listOf(it) }
                    ?: apiModel.photo?.get(tPhotos)?.let { listOf(it) }
                    ?: listOf(),
            previewImage = apiModel.mainPhoto?.middle
                ?: apiModel.mainPhoto?.low
                ?: apiModel.photo?.get(tPhotos)
                ?: "",
            medias = generateMedias(
                apiModel.photos ?: listOf(),
                apiModel.videos ?: listOf()
            ),
            cuisine = apiModel.cuisineList?.joinToString { it.name }
                ?: apiModel.cuisines?.toGenerateCuisine(filters.cuisines)?.joinToString(),
            cuisineList = apiModel.cuisineList?.map { it.name }
                ?: apiModel.cuisines?.toGenerateCuisine(filters.cuisines) ?: emptyList(),
            reviewsRating = apiModel.rating?.stars ?: 0.0f,
            reviewsCount = apiModel.totalDownloadedReviewsCount ?: 0,
            ratingsWithReviewsCount = apiModel.agencies?.totalReviews ?: 0,
            related = apiModel.related?.map { it.toDashboard() } ?: listOf(),
            features = apiModel.features?.mapNotNull { it.toRestaurantFeature(filters) } ?: listOf(),
            contact = RestaurantContact(
                phone = apiModel.contact?.phone,
                menuUrl = apiModel.menuUrl,
                website = apiModel.contact?.website,
                instagram = apiModel.contact?.instagram?.let {
                    // Built only when the contact has an instagram object, so instagram stays null
                    // otherwise.
                    RestaurantContactInstagram(
                        id = it.id,
                        link = it.link
                    )
                },
                whatsapp = apiModel.contact?.whatsapp,
                reservationLink = apiModel.reservationLink,
                map = apiModel.contact?.map,
            ),
            agencies = apiModel.agencies?.toRestaurantRating() ?: emptyMap(),
            tags = toRestaurantTag(apiModel.groupMeals, apiModel.restaurantWords),
            restaurantWords = apiModel.restaurantWords?.map { it.toRestaurantWord() } ?: listOf(),
            cities = apiModel.cities?.let { cities(it) }?.toImmutableList() ?: persistentListOf(),
            placeStatus = workTime(
                workTime = apiModel,
                currentDay = LocalDate.now().dayOfWeek.isoDayNumber - 1
            ),
            address = apiModel.addressFormatted ?: "",
            lat = apiModel.geo?.lat ?: 0.0,
            lng = apiModel.geo?.lng ?: 0.0,
            distanceFormatted = getDistanceFormatted(apiModel.geo),
            isPromo = apiModel.isPromo ?: false,
            promo = apiModel.posterPromotions?.map {
                // Every promo carries the restaurant's own id as placeId next to the promo's id.
                RestaurantPromo(
                    placeId = apiModel.id,
                    id = it.id,
                    title = it.name,
                    description = it.description,
                    image = it.image,
                    price = it.off,
                    inWishlist = it.inWishlist,
                )
            } ?: listOf(),
            restaurantRecommended = generateRecommended(
                bestInCityRanks = apiModel.bestInCityRanks,
                top100 = apiModel.top100,
                expertReview = apiModel.expertReview,
            ),
            metro = apiModel.metroInfo?.firstOrNull()?.name,
            metroIconUrl = apiModel.metroInfo?.firstOrNull()?.icon ?: "",
            types = getTypes(
                typesList = apiModel.newTypeList,
                types = apiModel.types,
                prefFilters = filters,
            ),
            isNew = apiModel.isNew,
            inWishlist = apiModel.inWishlist ?: false,
            isReviewed = apiModel.userReview != null,
            url = apiModel.url,
            placeRanks = apiModel.rating?.compiledRanks
                ?.compiledRanks
                ?.mapNotNull { r ->
                    (r.compiled?.takeIf(String::isNotBlank)?.let { compiled ->
                        RestaurantCustomRank(
                            setId = r.rankTypeId ?: "",
                            cityName = apiModel.rating?.gCity ?: "",
                            cityId = r.cityId?.takeIf(String::isNotBlank)?.let { "ci" + r.cityId }
                                ?: "",
                            countryId = r.countryId?.takeIf(String::isNotBlank)?.let { "co" + r.countryId }
                                ?: "",
                            compiled = compiled,
                            rankType = r.rankType ?: "",
                        )
                    })
                }
                ?.distinctBy { it.compiled }
                ?: listOf(),
            slug = apiModel.slug,
            typeIcon = getMapIconByInt(apiModel.types?.firstOrNull() ?: "1"),

            //closedPlace
            isClosed = false,
            isClosedTitle = resourceProvider.getString(R.string.closed).uppercase(),
            isClosedDescription = resourceProvider.getString(R.string.closed_description),
            //closedPlace

            groupData = apiModel.groupData?.toDomain() ?: RestaurantGroupData(),

            city = apiModel.addressResponse?.city ?: "",
            cityId = apiModel.addressResponse?.cityId ?: "",
        )
    }

    /**
     * When the model has exactly one place, each key in its ranksOrder is looked up in that
     * place's compiledRanks, and keys with no value are dropped. With zero or several places, each
     * place instead gives its "compiled" rank, but only when its own compiled field is non-blank.
     */
    private fun cities(cities: List<PlaceApiModel>): List<String> {
        return when {
            cities.size == 1 -> cities[0].let { place ->
                place.ranksOrder?.mapNotNull { rank -> toMapCitiesRanksOrder(rank, place) } ?: listOf()
            }

            else -> cities.mapNotNull { city -> toMapCities(city) }
        }
    }

    /**
     * Builds an agency map keyed by fixed source names. The first filter removes sources that are
     * absent, including RG when its review count is null or 0. The second filter then drops any
     * Agency.Other with zero reviews. Frommers, Michelin and SanPellegrino are not Agency.Other,
     * so the safe cast gives null and the elvis keeps them. The final mapValues only narrows the
     * value type, since no nulls are left by then.
     */
    private fun RestaurantAgenciesApiModel.toRestaurantRating() = mutableMapOf(
        "Tripadvisor" to this.tripadvisor?.toRestaurantRatingOther(RatingType.Tripadvisor),
        "Opentable" to this.opentable?.toRestaurantRatingOther(RatingType.Opentable),
        "Google" to this.google?.toRestaurantRatingOther(RatingType.Google),
        "Foursquare" to this.foursquare?.toRestaurantRatingOther(RatingType.Foursquare),
        "Yelp" to this.yelp?.toRestaurantRatingOther(RatingType.Yelp),
        "Zomato" to this.zomato?.toRestaurantRatingOther(RatingType.Zomato),
        "RG" to this.rg?.takeIf { (it.reviews ?: 0) > 0 }
            ?.toRestaurantRatingOther(RatingType.RG),
        "Yandex" to this.yandex?.toRestaurantRatingOther(RatingType.Yandex),
        "Frommers" to this.frommers?.rating?.let(Agency::Frommers),
        "Michelin" to this.michelin?.run {

            // A missing quality or comfort value becomes -1 and a missing title becomes an empty
            // string. Both icon fields use -1 when no icon applies.
            Agency.Michelin(
                quality = quality?.value ?: -1,
                qualityTitle = quality?.text ?: "",
                comfort = comfort?.value ?: -1,
                comfortTitle = comfort?.text ?: "",
                comfortType = comfort?.type,
                qualityType = quality?.type,
                overview = this.overview ?: "",
                overviewUrl = this.url ?: "",
                iconComfort = getComfortIconMichelin(this),
                iconQuality = getQualityIconMichelin(this),
            )
        },
        "SanPellegrino" to this.sanPellegrino?.title?.let(Agency::SanPellegrino),
        "Facebook" to this.facebook?.toRestaurantRatingOther(RatingType.Facebook)
    ).filterValues { it != null }
        // Agencies without reviews are dropped, RG is kept regardless
        .filter { (_, value) -> (value as? Agency.Other)?.rating?.let { (it.reviews > 0) || it.type == RatingType.RG } ?: true }
        .mapValues { it.value as Agency }

    /**
     * The numbered star icon is kept only when the quality type is "star". For example, type
     * "star" with value 2 gives the quality_2 icon, while value 4 gives -1. Types "michelin" and
     * "bib" then replace the result with their own icon whatever the value is. Any other type, or
     * a missing one, gives -1.
     */
    private fun getQualityIconMichelin(item: RestaurantMichelinAgencyApiModel): Int {
        return when (item.quality?.value) {
            3 -> R.drawable.ic_michelin_quality_3
            2 -> R.drawable.ic_michelin_quality_2
            1 -> R.drawable.ic_michelin_quality_1
            else -> -1
        }.let { if (item.quality?.type == "star") it else -1 }
            .let {
                when (item.quality?.type) {
                    "michelin" -> R.drawable.ic_michelin_selection
                    "bib" -> R.drawable.ic_michelin
                    else -> it
                }
            }
    }

    /**
     * Comfort values 1 to 5 each have a red and a black icon. The comfort type picks which set is
     * used. Any other value gives -1 in both sets.
     */
    private fun getComfortIconMichelin(item: RestaurantMichelinAgencyApiModel): Int {
        val redIcon = when (item.comfort?.value) {
            5 -> R.drawable.ic_michelin_comfort_5
            4 -> R.drawable.ic_michelin_comfort_4
            3 -> R.drawable.ic_michelin_comfort_3
            2 -> R.drawable.ic_michelin_comfort_2
            1 -> R.drawable.ic_michelin_comfort_1
            else -> -1
        }
        val blackIcon = when (item.comfort?.value) {
            5 -> R.drawable.ic_michelin_comfort_5_black
            4 -> R.drawable.ic_michelin_comfort_4_black
            3 -> R.drawable.ic_michelin_comfort_3_black
            2 -> R.drawable.ic_michelin_comfort_2_black
            1 -> R.drawable.ic_michelin_comfort_1_black
            else -> -1
        }
        // An unknown or missing type gives -1 even when the value is valid.
        return when (item.comfort?.type) {
            "fork_black" -> blackIcon
            "fork_red" -> redIcon
            else -> -1
        }
    }

    /**
     * A null review count becomes 0. The filter in toRestaurantRating then removes such an agency
     * unless its type is RG.
     */
    private fun RestaurantAgencyApiModel.toRestaurantRatingOther(type: RatingType) =
        Agency.Other(
            rating = RestaurantRating(
                type = type,
                rating = rating,
                reviews = reviews ?: 0,
            )
        )

    /**
     * The tag type comes from the rating rounded to the nearest whole number, so 3.6 maps to 4. A
     * tag can be tapped only when onlyTa is false. A null onlyTa makes it not tappable.
     */
    private fun FeatureTagResponse.toRestaurantTagToDomain() =
        RestaurantTag(
            id = id,
            name = name,
            rating = rating.toFloat(),
            image = image,
            type = TagRatingType.getByRating(rating.roundToInt()),
            isClickEnable = onlyTa == false,
        )

    /**
     * A null list leaves the map unchanged. toRestaurantTagPut turns an empty list into null, so
     * empty groups never get a key.
     */
    private fun MutableMap<String, List<RestaurantTag>>.putIfNotEmpty(
        key: String,
        list: List<RestaurantTag>?,
    ) {
        list?.let { flist -> this[key] = flist }
    }

    /**
     * Builds the tag groups in a fixed order: review words first under the empty-string key, then
     * desserts, dishes and drinks under their localized titles. A group is added only when it has
     * at least one item.
     */
    private fun toRestaurantTag(
        groupMeals: GroupMealsApiModel?,
        restaurantWords: List<RestaurantWordResponse>?,
    ): Map<String, List<RestaurantTag>> = mutableMapOf<String, List<RestaurantTag>>().apply {
        // Word tags have no real id (0L) and no image, and they are marked as snippets so they can
        // be told apart from meal tags.
        restaurantWords?.takeIf { it.isNotEmpty() }?.let { rw ->
            put("", rw.map { item ->
                RestaurantTag(
                    id = 0L,
                    name = item.words,
                    rating = item.rating.toFloat(),
                    image = null,
                    type = TagRatingType.getByRating(item.rating.roundToInt()),
                    isClickEnable = item.onlyTa == false,
                    isSnippet = true,
                )
            })
        }
        // Desserts are added before dishes and drinks, so they come first in the map's iteration
        // order.
        groupMeals?.desserts?.let {
            putIfNotEmpty(
                resourceProvider.getString(R.string.desserts),
                it.toRestaurantTagPut()
            )
        }
        // Dishes are added second, after desserts.
        groupMeals?.dishes?.let {
            putIfNotEmpty(
                resourceProvider.getString(R.string.dishes),
                it.toRestaurantTagPut()
            )
        }
        // Drinks are added last.
        groupMeals?.drinks?.let {
            putIfNotEmpty(
                resourceProvider.getString(R.string.drinks),
                it.toRestaurantTagPut()
            )
        }
    }

    /**
     * Returns null instead of an empty list, which putIfNotEmpty treats as nothing to add.
     */
    private fun List<FeatureTagResponse>.toRestaurantTagPut() = this.map { item ->
        item.toRestaurantTagToDomain()
    }.takeIf { list -> list.isNotEmpty() }

    /**
     * Keeps the order of the ids, and drops any id that has no matching cuisine in the filter
     * list. For example, ids [5, 99] with only 5 known give a one-name list.
     */
    private fun List<Int>.toGenerateCuisine(cuisines: List<CuisineFilterResponse>) = mapNotNull { id ->
        cuisines.firstOrNull { it.id == id }?.name
    }

    /**
     * The place's own compiled text is only checked for being non-blank. The returned string is
     * the value under the "compiled" key of its compiledRanks map.
     */
    private fun toMapCities(toMapCities: PlaceApiModel): String? =
        if (toMapCities.compiled.isNullOrBlank().not()) {
            toMapCitiesRanksOrder("compiled", toMapCities)
        } else null

    /**
     * Returns compiledRanks[key], or null when the map is null or has no such key.
     */
    private fun toMapCitiesRanksOrder(toMapCitiesRanksOrder: String, item: PlaceApiModel) =
        if (
            item.compiledRanks == null ||
            item.compiledRanks?.containsKey(toMapCitiesRanksOrder) == true
        ) item.compiledRanks?.get(toMapCitiesRanksOrder)
        else null

    /**
     * Decides the status in this order: a probably-closed or temporarily-closed flag wins first,
     * then a next event of "none" means no timetable, and otherwise closedNow picks Close or Open.
     * Every branch carries the same weekly schedule, or an empty list when the model has no day
     * times.
     */
    private fun workTime(
        workTime: RestaurantFullApiModel,
        currentDay: Int,
    ) = with(workTime) {
        // Read once so that all four status branches can reuse the same day-time map.
        val mDayTimes = schedule?.dayTimes
        if (workTime.isProbablyClosed == true || workTime.isTemporaryClosed == true) {
            RestaurantStatus(
                type = RestaurantStatusType.ProbableClosed,
                time = null,
                state = resourceProvider.getString(R.string.maybe_closed),
                schedule = mDayTimes?.generateSchedule(currentDay) ?: persistentListOf(),
                "",
            )
        } else {
            // This still reads the model's raw string, because the local value of the same name is
            // only declared in the else branch below.
            if (nextScheduleEventTime == "none") {
                RestaurantStatus(
                    type = RestaurantStatusType.None,
                    time = null,
                    state = resourceProvider.getString(R.string.restaurant_no_timetable),
                    schedule = mDayTimes?.generateSchedule(currentDay) ?: persistentListOf(),
                    "",
                )
            } else {
                // Both times are parsed with the same pattern in parseHours, so "before" compares
                // them consistently. A next-event string that cannot be parsed gives null and
                // leads to the plain closed or open text.
                val endOfDay = parseHours("23:59")
                val nextScheduleEventTime = parseHours(workTime.nextScheduleEventTime)
                // closedNow comes from the model. No local clock is checked here.
                if (closedNow) {
                    // For a parsed next event such as "18:00", the state reads as the closed-until
                    // text followed by 18:00. When there is no earlier-than-end-of-day time,
                    // textClosedIn is used if it is non-blank, and otherwise the plain closed
                    // label.
                    RestaurantStatus(
                        type = RestaurantStatusType.Close,
                        time = "",
                        state = if (nextScheduleEventTime != null && nextScheduleEventTime.before(
                                endOfDay
                            )
                        ) "${resourceProvider.getString(R.string.closed_until)} ${workTime.nextScheduleEventTime ?: ""}"
                        else textClosedIn?.takeIf(String::isNotBlank) ?: resourceProvider.getString(
                            R.string.closed
                        ),
                        schedule = mDayTimes?.generateSchedule(currentDay) ?: persistentListOf(),
                        "",
                    )
                } else {
                    // Open shows the open-until text with the raw next-event string when that time
                    // parses and is before the end of day. Otherwise it shows the plain open
                    // label.
                    RestaurantStatus(
                        type = RestaurantStatusType.Open,
                        time = "",
                        state = if (nextScheduleEventTime != null && nextScheduleEventTime.before(
                                endOfDay
                            )
                        ) "${resourceProvider.getString(R.string.open_until)} ${workTime.nextScheduleEventTime ?: ""}"
                        else resourceProvider.getString(R.string.open),
                        schedule = mDayTimes?.generateSchedule(currentDay) ?: persistentListOf(),
                        "",
                    )
                }
            }
        }
    }

    /**
     * The map key is the feature id and the map value is its flag. A value of 1 picks nameYes and
     * any other value picks nameNo. Keys missing from the filter features return null, and invoke
     * drops those with mapNotNull.
     */
    private fun Map.Entry<String, Int>.toRestaurantFeature(filters: Filters): RestaurantFeature? =
        filters.features.firstOrNull { it.id == key }?.let { filtersFearure ->
            RestaurantFeature(
                id = filtersFearure.id,
                name = if (value == 1) {
                    filtersFearure.nameYes
                } else {
                    filtersFearure.nameNo
                },
                image = featureIcon(key)
            )
        }

    /**
     * Builds one row for each Days entry, in enum order, looking the day up by its enum name. A
     * missing or empty day shows the closed label. Otherwise all time strings are flattened and
     * joined with newlines, so [["09:00","18:00"]] becomes "09:00\n18:00". invoke passes the ISO
     * day number minus one, so on a Monday the entry with ordinal 0 is selected.
     */
    private fun Map<String, List<List<String>>>.generateSchedule(
        currentDay: Int,
    ): ImmutableList<RestaurantSchedule> =
        Days.entries.map {
            val day = it
            RestaurantSchedule(
                day = resourceProvider.getString(it.nameRes),
                time = this[it.name].let { scheduleDay ->
                    if (scheduleDay.isNullOrEmpty()) {
                        resourceProvider.getString(R.string.closed)
                    } else {
                        scheduleDay.flatten()
                            .joinToString("\n")
                    }
                },
                selected = day.ordinal == currentDay,
            )
        }.toImmutableList<RestaurantSchedule>()

    /**
     * Videos come first, then photos. Each video gets a photo entry built from its preview for its
     * thumbnail. Photos without a "w400" url are skipped, and a null id becomes an empty string.
     */
    private fun generateMedias(
        photos: List<PhotoApiModel>,
        videos: List<VideoResponse>,
    ): List<RestaurantMedia> {
        return videos.map { video ->
            RestaurantMedia.Video(
                id = video.id ?: "",
                image = RestaurantMedia.Photo(
                    id = video.id ?: "",
                    contentPath = video.preview,
                    agency = null,
                    width = video.width,
                    height = video.height,
                    categories = listOf()
                ),
                contentPath = video.videoPath,
                agency = null,
                height = video.height,
                width = video.width,
                categories = video.categories ?: listOf()
            )
        } + photos.mapNotNull { photo ->
            photo.urls["w400"]?.let { url ->
                RestaurantMedia.Photo(
                    id = photo.id ?: "",
                    contentPath = url,
                    agency = photo.agency,
                    width = photo.width,
                    height = photo.height,
                    categories = photo.categories ?: listOf()
                )
            }
        }
    }

    /**
     * A non-empty best-in-city map takes priority over top100. The expert review header, when
     * present, is wrapped in « » as the body. When both maps are null or empty, the result is
     * null.
     */
    private fun generateRecommended(
        bestInCityRanks: Map<String, BestInCityRanksRecommendedResponse>?,
        top100: Map<String, BestInCityRanksRecommendedResponse>?,
        expertReview: ExpertReviewResponse?,
    ) = if (bestInCityRanks?.values?.isNotEmpty() == true) {
        RestaurantRecommended(
            title = resourceProvider.getString(R.string.best_in_city),
            body = expertReview?.header?.let { "«$it»" },
            items = bestInCityRanks.values.map {
                RestaurantRecommendedItems(
                    iconUrl = it.icon ?: "",
                    itemTitle = it.desc
                )
            }
        )
    } else if (top100?.values?.isNotEmpty() == true) {
        RestaurantRecommended(
            title = resourceProvider.getString(R.string.top_hundred),
            body = expertReview?.header?.let { "«$it»" },
            items = top100.values.map {
                RestaurantRecommendedItems(
                    iconUrl = it.icon ?: "",
                    itemTitle = it.desc
                )
            }
        )
    } else {
        null
    }

    /**
     * Maps a feature key to its icon. Unknown keys give null, so the feature is kept but has no
     * image.
     */
    private fun featureIcon(id: String): Int? {
        return when (id) {
            "vegetarian" -> R.drawable.ic_features_vegetarian
            "takeout" -> R.drawable.ic_features_takeout
            "reservations" -> R.drawable.ic_features_reservations
            "outdoor" -> R.drawable.ic_features_outdoor
            "digital_payments_accepted" -> R.drawable.ic_features_digital_payments_accepted
            "parking" -> R.drawable.ic_features_parking
            "masks_required" -> R.drawable.ic_features_masks_required
            "covid_safety" -> R.drawable.ic_features_covid_safety
            "bitcoin" -> R.drawable.ic_features_bitcoin
            "tv" -> R.drawable.ic_features_tv
            "wifi" -> R.drawable.ic_features_wifi
            "booking" -> R.drawable.ic_features_booking
            "cards" -> R.drawable.ic_features_cards
            "disabled" -> R.drawable.ic_features_disabled
            "delivery" -> R.drawable.ic_features_delivery
            "kids_friendly" -> R.drawable.ic_features_kids_friendly
            else -> null
        }
    }

    /**
     * Returns null for a null, blank or unparseable string rather than throwing. A new formatter
     * is created on each call.
     */
    private fun parseHours(str: String?): Date? {
        if (str.isNullOrBlank()) return null
        val sdf = SimpleDateFormat("HH:ss", Locale.US)
        return try {
            sdf.parse(str)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Converts the related place's rating object into RestaurantInCityPlaceApiModel by writing it
     * to JSON and reading it back with Gson. If this fails, the error is logged and the value is
     * null, which makes numberInCity an empty string. The other fields are still filled from the
     * related model itself.
     */
    private fun RestaurantRelatedApiModel.toDashboard() =
        runCatching {
            val rn = gson.toJson(rating)
            gson.fromJson(rn, RestaurantInCityPlaceApiModel::class.java)
        }.onFailure {
            Log.e("toDashboard", "onFailure $it \n $rating")
        }.getOrNull()
            .let { restaurantRelated ->
                RestaurantInfo(
                    id = id,
                    title = name,
                    icon = run {
                        topRank?.rank?.rankTypeId.relatedIcon()
                    },
                    numberInCity = restaurantRelated?.getCityRanking() ?: "",
                    imageUrl = photo?.get("w400") ?: "",
                    votesCount = votesCount ?: -1,
                    ratingStars = ratingsStarsResponse.toDomain()
                )
            }

    /**
     * A null response gives a default RatingStars. A response with missing fields uses -1 for
     * original and -1f for stars.
     */
    private fun RestaurantRankRatingsStarsResponse?.toDomain() =
        if (this == null) {
            RatingStars()
        } else {
            RatingStars(
                original = original ?: -1,
                stars = stars ?: -1f,
            )
        }

    /**
     * Maps a rank type id to a category icon. Ids 12 and 13 share the cafe icon, and null or any
     * unlisted id, such as 5, gives the generic restaurant icon.
     */
    private fun Int?.relatedIcon(): Int {
        return when (this) {
            1 -> R.drawable.ic_steakhouse
            2 -> R.drawable.ic_pizza
            3 -> R.drawable.ic_seafood_restaurants
            4 -> R.drawable.ic_barbecue
            6 -> R.drawable.ic_fast_food
            7 -> R.drawable.ic_chinese
            8 -> R.drawable.ic_desserts
            10 -> R.drawable.ic_pub_and_bar
            11 -> R.drawable.ic_club
            12, 13 -> R.drawable.ic_cafe
            9 -> R.drawable.ic_vegetarian
            23 -> R.drawable.ic_noodles
            14 -> R.drawable.ic_sushi
            else -> R.drawable.ic_restaurants
        }
    }

    /**
     * Uses the compiled text when it is non-empty. Otherwise, when num and of are both positive,
     * it formats a position such as num 3 of 120, adding the city name when one is present. In any
     * other case it returns an empty string.
     */
    private fun RestaurantInCityPlaceApiModel.getCityRanking(): String {
        var toCityRanking = compiled ?: ""
        if (toCityRanking.isEmpty() && num > 0 && of > 0) {
            toCityRanking = if (city.isNullOrEmpty().not()) {
                resourceProvider.getString(R.string.number_in_city, num.toString(), of.toString(), city)
            } else {
                resourceProvider.getString(R.string.number_in_city_alternative, num.toString(), of.toString())
            }
        }
        return toCityRanking
    }

    /**
     * A null onlyTa becomes false. Each snippet is tagged with this word group's words.
     */
    private fun RestaurantWordResponse.toRestaurantWord() = RestaurantWord(
        words = words,
        onlyTa = onlyTa ?: false,
        rating = rating,
        snippets = snippets.map { it.toSnippet(words) }
    )

    /**
     * Missing snippet fields become -1L, false or an empty string.
     */
    private fun SnippetResponse.toSnippet(word: String) =
        Snippet(
            reviewId = reviewId ?: -1L,
            isTa = isTa ?: false,
            snippet = snippet ?: "",
            reviewDate = reviewDate ?: "",
            word = word,
        )

    /**
     * Maps a type code string to a map icon. invoke passes the first type or "1", and unknown
     * codes also fall back to the restaurant icon. Several codes share the cafe and steakhouse
     * icons.
     */
    private fun getMapIconByInt(value: String) = when (value) {
        RESTAURANT -> R.drawable.ic_map_restaurant
        COFFEEHOUSE -> R.drawable.ic_map_cafe
        PUB -> R.drawable.ic_map_pub
        CAFE -> R.drawable.ic_map_cafe
        CAFETERIA -> R.drawable.ic_map_cafe
        STEAKHOUSE -> R.drawable.ic_map_steakhouse
        BBQ -> R.drawable.ic_map_steakhouse
        PIZZERIA -> R.drawable.ic_map_pizzeria
        FAST_FOOD -> R.drawable.ic_map_fastfood
        DESSERTS -> R.drawable.ic_map_cafe
        CLUB -> R.drawable.ic_map_club
        else -> R.drawable.ic_map_restaurant
    }

    /**
     * Shows a distance only when location is enabled and the distance is neither 0.0 nor null. A
     * null geo passes the first check and then returns an empty string at the null check. The
     * value uses at most one decimal digit, so 3.0 with unit name km gives "3 km".
     */
    private fun getDistanceFormatted(data: GeoPointApiModel?): String {
        val df = DecimalFormat("0.#")
        return if (locationRepository.inLocationEnable() && data?.distance != 0.0) {
            if (data?.distance == null) {
                ""
            } else {
                df.format(data.distance) + " " +
                        data.userDistanceName
            }
        } else {
            ""
        }
    }

    /**
     * Prefers newTypeList, joined with the default comma separator. Otherwise it takes the filter
     * types whose ids appear in types, in the filter's order, so unknown ids are left out. If both
     * lists are empty or null, it shows the not-specified label.
     */
    private fun getTypes(
        typesList: List<String>?,
        types: List<String>?,
        prefFilters: Filters,
    ): String {
        return when {
            typesList?.isNotEmpty() == true -> {
                typesList.joinToString()
            }

            types?.isNotEmpty() == true -> {
                prefFilters.types.filter { types.contains(it.id) }
                    .joinToString(", ") { it.name }
            }

            else -> resourceProvider.getString(R.string.type_not_specified)
        }
    }

    /**
     * Type code strings matched in getMapIconByInt, where codes such as "9" that are not listed
     * fall to the default icon.
     */
    private companion object {
        @Deprecated("")
        const val RESTAURANT = "1"

        @Deprecated("")
        const val PUB = "2"

        @Deprecated("")
        const val BBQ = "3"

        @Deprecated("")
        const val STEAKHOUSE = "4"

        @Deprecated("")
        const val COFFEEHOUSE = "5"

        @Deprecated("")
        const val CAFE = "6"

        @Deprecated("")
        const val CAFETERIA = "7"

        @Deprecated("")
        const val PIZZERIA = "8"

        @Deprecated("")
        const val CLUB = "10"

        @Deprecated("")
        const val FAST_FOOD = "11"

        @Deprecated("")
        const val DESSERTS = "12"
    }
}
