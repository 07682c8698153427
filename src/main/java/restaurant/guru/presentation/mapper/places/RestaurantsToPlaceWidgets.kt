/*
 * Turns domain Restaurant entities into PlaceFullWidgetInfo objects that Compose screens render,
 * either one at a time or as an immutable list. Both public entry points go through one private
 * builder. That builder picks status colors, localized fallback texts from ResourceProvider,
 * price-score icons and map marker state, and hands media to an injected mapper. Small private
 * helpers copy tags, promos and related places into widget models, add comma separators between
 * cuisine names, and pull trailing capitalized words from a rank's text to label rank groups. No
 * state is kept between calls beyond the two injected collaborators.
 */
package restaurant.guru.presentation.mapper.places

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentList

import javax.inject.Inject

import restaurant.guru.R
import restaurant.guru.domain.entity.Agency
import restaurant.guru.domain.entity.Restaurant
import restaurant.guru.domain.entity.RestaurantCustomRank
import restaurant.guru.domain.entity.RestaurantInfo
import restaurant.guru.domain.entity.RestaurantPromo
import restaurant.guru.domain.entity.RestaurantStatusType
import restaurant.guru.domain.entity.RestaurantTag
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.places.toUi
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.restaurant.model.PlacePromoWidgetInfo
import restaurant.guru.presentation.screens.restaurant.model.PlaceRecommendedItemInfo
import restaurant.guru.presentation.screens.restaurant.model.PlaceRelatedWidgetInfo
import restaurant.guru.presentation.screens.restaurant.model.PlaceTagWidgetInfo
import restaurant.guru.ui.icons.favorite
import restaurant.guru.ui.icons.fourBlackDollars
import restaurant.guru.ui.icons.oneBlackDollar
import restaurant.guru.ui.icons.outFavorite
import restaurant.guru.ui.icons.threeBlackDollars
import restaurant.guru.ui.icons.twoBLackDollars
import restaurant.guru.ui.theme.aluminium
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGreen
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.newColor
import restaurant.guru.ui.theme.promoBGColor
import restaurant.guru.ui.theme.promoColor
import restaurant.guru.utils.resources.ResourceProvider

/**
 * Built by dependency injection; each call returns new widget objects, and the only fields are the
 * string provider and the media mapper.
 */
class RestaurantsToPlaceWidgets @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val restaurantMediaToMediaWidgetMapper: RestaurantMediaToMediaWidgetMapper
) {

    /**
     * Maps every restaurant, then moves places with an event (isNew or isPromo) to the front. In
     * descending order true sorts above false, and the sort is stable, so input order holds within
     * each group: [A plain, B promo, C new] becomes [B, C, A].
     */
    fun invokeNew(
        restaurants: List<Restaurant>,
        isRatingVisible: Boolean
    ): ImmutableList<PlaceFullWidgetInfo> = restaurants
        .map { place -> toPlaceWidgetInfoNew(place, isRatingVisible) }
        .sortedByDescending { it.isHaveEvent }
        .toImmutableList()

    /**
     * Single-place entry point; gives the same widget as one element of invokeNew, with no
     * sorting.
     */
    operator fun invoke(
        restaurant: Restaurant, isRatingVisible: Boolean
    ): PlaceFullWidgetInfo {
        return toPlaceWidgetInfoNew(restaurant, isRatingVisible)
    }

    /**
     * Runs inside with(place), so bare names such as placeStatus, isPromo, averagePrice and
     * reviewsRating read the place itself, not the widget arguments of the same name. Nullable
     * contact and text fields fall back to empty strings, and missing review numbers fall back to
     * zero. isInWishList, favouriteIcon and isRatingVisible are new Compose mutable states on each
     * call, so two widgets never share one.
     */
    private fun toPlaceWidgetInfoNew(place: Restaurant, isRatingVisible: Boolean) = with(place) {

        // The when is an expression over the enum, so it must stay exhaustive: any new
        // RestaurantStatusType needs a branch here. Close, ProbableClosed and TempClosed share one
        // color.
        val statusColor = when (placeStatus.type) {
            RestaurantStatusType.Open -> darkGreen
            RestaurantStatusType.None -> aluminium
            RestaurantStatusType.Soon -> darkGrey
            RestaurantStatusType.Close -> color203
            RestaurantStatusType.ProbableClosed -> color203
            RestaurantStatusType.TempClosed -> color203
        }

        // With no status, the time title becomes the short no-timetable string and timeIsUnknown
        // is set; any other status shows placeStatus.state as given.
        val isNoneStatus = placeStatus.type == RestaurantStatusType.None

        // The preview rank is the first rank in the list; an empty list gives a default
        // RestaurantCustomRank, so previewRank is always filled. For the grouping, two ranks in
        // one city whose first compiled text is "Top of Moscow City" give one entry keyed "Moscow
        // City" holding both converted ranks.
        val placeRank = place.placeRanks.firstOrNull() ?: RestaurantCustomRank()

        // When both isNew and isPromo are set, the "new" title and color win. averagePriceColor and
        // isIconPriceVisible check the raw averagePrice of the place, not the formatted text, which is never
        // blank.
        // ranks groups by cityId in first-seen order. Each group is keyed by the trailing
        // capitalized words of its first rank's compiled text, or "" when that text is null.
        // tags drops tag categories whose list is empty.
        PlaceFullWidgetInfo(
            placeId = place.id,//id
            placeName = place.name,//str
            placeDescription = place.description ?: "",//str
            imageUrl = place.images.getOrElse(0) { "" },//url
            priceScoreImage = toScoreUi(place.priceScore),//local
            types = place.types.takeIf { !it.isNullOrBlank() } ?: resourceProvider.getString(R.string.type_not_specified),//str
            cuisines = place.cuisine.takeIf{ !it.isNullOrBlank() } ?: resourceProvider.getString(R.string.restaurant_kitchen_not_found),//str
            cuisinesList = addSeparatorsInCuisine(place.cuisineList),//str
            cuisinesColor = if(!place.cuisine.isNullOrBlank()) darkGrey else aluminium,//local
            metro = place.metro ?: "",//str
            metroIconUrl = place.metroIconUrl,//url
            distance = place.distanceFormatted ?: "",//str
            agencies = place.agencies.toImmutableMap(),
            isPromo = place.isPromo,//bol
            placeBackgroundColor = if(isPromo) promoBGColor else lightsWhite,//local
            isHaveEvent = place.isNew || place.isPromo,//local
            eventTitle = if(place.isNew) resourceProvider.getString(R.string.restaurant_status_new) else resourceProvider.getString(R.string.restaurant_status_promo),//local
            eventColor = if(place.isNew) newColor else promoColor,//local
            images = place.images.toImmutableList(),
            map = place.contact.map ?: "",//url
            address = place.address,
            averagePrice = getAveragePrice(place.averagePrice),//str
            phone = place.contact.phone ?: "",//str
            whatsApp = place.contact.whatsapp ?: "",//str
            menuUrl = place.contact.menuUrl ?: "",//url
            reservationLink = place.contact.reservationLink ?: "",//url
            location = Location(place.lat, place.lng),
            webSite = place.contact.website ?: "",
            instagram = place.contact.instagram?.link ?: "",
            instagramId = place.contact.instagram?.id ?: "",
            timeColor = statusColor,//local
            timeStatus = place.placeStatus,
            timeTitle = if(isNoneStatus) resourceProvider.getString(R.string.restaurant_no_timetable_short) else place.placeStatus.state,
            timeIsUnknown = isNoneStatus,
            markerTag = place.id,//id
            markerState = MarkerState(position = LatLng(place.lat, place.lng)),//local
            markerIconRes = place.typeIcon,
            agencyMichelin = place.agencies.values.filterIsInstance<Agency.Michelin>().firstOrNull(),
            slug = place.slug ?: "",//str
            previewRank = placeRank.toUi(),//local
            placeRanksNew = place.placeRanks.groupBy { it.cityId }.map { (it.value.firstOrNull()?.compiled?.lastWords()?.joinToString(" ") ?: "") to it.value.map{ it.toUi() } }.toPersistentList(),//local
            reviewsRating = place.reviewsRating ?: 0.0F,
            ratingsWithReviewsCount = place.ratingsWithReviewsCount ?: 0,
            reviewRatingTitleColor = if (reviewsRating == 0.0F) aluminium else darkGrey,//local
            reviewsCount = place.reviewsCount ?: 0,
            averagePriceColor = if (averagePrice.isNullOrBlank()) aluminium else darkGrey,//local
            isIconPriceVisible = !averagePrice.isNullOrBlank(),//local
            isInWishList = mutableStateOf(place.inWishlist),//bol
            favouriteIcon = mutableStateOf(if (place.inWishlist) favorite else outFavorite),//local
            isRatingVisible = mutableStateOf(isRatingVisible),
            isClosed = place.isClosed,
            isClosedTitle = place.isClosedTitle,
            isClosedDescription = place.isClosedDescription,
            recommendedTitle = place.restaurantRecommended?.title ?: "",//str
            recommendedBody = place.restaurantRecommended?.body ?: "",//str
            recommendedItems = place.restaurantRecommended?.items?.map { PlaceRecommendedItemInfo(it.iconUrl, it.itemTitle) }?.toImmutableList() ?: persistentListOf(),
            tags = place.tags.mapValues { toTagsWidget(it.value) }.filter { it.value.isNotEmpty() }.toImmutableMap(),
            restaurantWords = place.restaurantWords.toImmutableList(),
            promos = toPromosWidget(place.promo),
            medias = restaurantMediaToMediaWidgetMapper(place.medias),
            related = toRelatedWidget(place.related),
            features = place.features.toImmutableList(),//str
            groupData = place.groupData,
            city = place.city,
            cityId = place.cityId

        )
    }

    /**
     * A non-blank price fills the per-person format string, so "1500" is inserted into its
     * placeholder; null, empty or whitespace-only input yields the price-not-found text instead.
     */
    private fun getAveragePrice(averagePrice: String?): String {
        return if (!averagePrice.isNullOrBlank()) {
            resourceProvider.getString(R.string.restaurant_price_person, averagePrice)
        } else {
            resourceProvider.getString(R.string.restaurant_price_not_found)
        }
    }

    /**
     * Only scores 1 to 4 get a dollar icon; null, zero, negative or larger scores return null,
     * leaving no icon.
     */
    private fun toScoreUi(priceScore: Int?): ImageVector? {
        return when (priceScore) {
            1 -> oneBlackDollar
            2 -> twoBLackDollars
            3 -> threeBlackDollars
            4 -> fourBlackDollars
            else -> null
        }
    }

    /**
     * Copies each tag field for field, turning a null image into an empty string; an empty input
     * gives an empty list, which the caller then drops.
     */
    private fun toTagsWidget(tags: List<RestaurantTag>) = tags.map { placeTag ->
        PlaceTagWidgetInfo(
            id = placeTag.id,
            name = placeTag.name,
            rating = placeTag.rating,
            image = placeTag.image ?: "",
            type = placeTag.type,
            isClickEnable = placeTag.isClickEnable,
            isSnippet = placeTag.isSnippet
        )
    }.toImmutableList()

    /**
     * Field-for-field copy of promos; only a null price is replaced, by an empty string.
     */
    private fun toPromosWidget(promos: List<RestaurantPromo>) = promos.map { promo ->
        PlacePromoWidgetInfo(
            id = promo.id,
            title = promo.title,
            description = promo.description,
            image = promo.image,
            price = promo.price ?: "",
            inWishlist = promo.inWishlist,
            isEnded = promo.isEnded
        )
    }.toImmutableList()

    /**
     * Field-for-field copy of related places with no defaults applied.
     */
    private fun toRelatedWidget(related: List<RestaurantInfo>) = related.map { relatedInfo ->
        PlaceRelatedWidgetInfo(
            id = relatedInfo.id,
            title = relatedInfo.title,
            imageUrl = relatedInfo.imageUrl,
            icon = relatedInfo.icon,
            numberInCity = relatedInfo.numberInCity,
            votesCount = relatedInfo.votesCount,
            ratingStars = relatedInfo.ratingStars
        )
    }.toImmutableList()

    /**
     * Appends a comma to every cuisine name but the last: ["Italian", "French", "Thai"] becomes
     * ["Italian,", "French,", "Thai"].
     */
    private fun addSeparatorsInCuisine(list: List<String>): List<String>{
        val cuisineWithSeparator = mutableListOf<String>()

        // lastIndex is -1 for an empty list and 0 for a single item; both return the input list
        // object itself, since no separator is needed.
        if(list.lastIndex<1)
            return list

        // until excludes lastIndex, so the final name is added below without a comma.
        for (i in 0 until list.lastIndex){
            cuisineWithSeparator.add(list[i] + ",")
        }

        cuisineWithSeparator.add(list[list.lastIndex])

        return cuisineWithSeparator
    }
}

// Trailing words that each contain an uppercase letter.
private fun String.lastWords(): List<String>{
    // Splitting on single spaces keeps empty words when spaces repeat or the text is empty; an
    // empty word has no uppercase letter, so it acts as a break.
    val words = this.split(" ")
    // Holds the index of the last word lacking any uppercase letter; everything after it is the
    // trailing run that gets returned.
    val firstUpperCaseWordIndex = words.indexOfLast { word ->
        !word.any { it.isUpperCase() }
    }

    // When every word has an uppercase letter, -1 makes the whole list the result; otherwise the
    // sublist starts just after that word. "Best in Moscow" gives ["Moscow"], while "Top 10" gives
    // an empty list because its last word has no uppercase letter, so the group key joins to an
    // empty string.
    return if (firstUpperCaseWordIndex == -1) words.toList() else words.subList(firstUpperCaseWordIndex + 1, words.size)
}
