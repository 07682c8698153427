/*
 * Turns one page of wish-list entries into the state of the profile favorites screen. invoke maps
 * each WishModel to a PlaceFullWidgetInfo through toUi. toUi works out colours, icons and
 * localized texts from the entry's fields and uses resourceProvider for the strings, while
 * toScoreUi picks the price icon. Page 1 replaces the list and later pages are appended to the
 * previous state's places, so each call must receive the state returned by the call before it,
 * with pages in order.
 */
package restaurant.guru.presentation.mapper.places

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector

import javax.inject.Inject

import kotlin.Unit

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap

import restaurant.guru.R
import restaurant.guru.domain.entity.Agency
import restaurant.guru.domain.entity.RestaurantStatusType
import restaurant.guru.domain.entity.favorite.WishListModel
import restaurant.guru.domain.entity.favorite.WishModel
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.tab_profile.favorites.state.ProfileFavoriteState
import restaurant.guru.ui.icons.favorite
import restaurant.guru.ui.icons.fourBlackDollars
import restaurant.guru.ui.icons.oneBlackDollar
import restaurant.guru.ui.icons.outFavorite
import restaurant.guru.ui.icons.threeBlackDollars
import restaurant.guru.ui.icons.twoBLackDollars
import restaurant.guru.ui.icons.zeroDollars
import restaurant.guru.ui.theme.aluminium
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGreen
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.grey_34
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.newColor
import restaurant.guru.ui.theme.promoBGColor
import restaurant.guru.ui.theme.promoColor
import restaurant.guru.utils.resources.ResourceProvider

class WishToFavoriteMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    /**
     * Page 1 starts a new list. Later pages are appended and then deduplicated by placeId, and
     * distinctBy keeps the first occurrence. For example, previous ids [1, 2] plus page ids [2, 3]
     * give [1, 2, 3], where 2 keeps its earlier UI model.
     */
    fun invoke(domain: WishListModel, prevState: ProfileFavoriteState): ProfileFavoriteState {
        val updatedPlaces = if (domain.pager.current == 1) {
            domain.models.map { it.toUi() }
        } else {
            prevState.places
                .plus(domain.models.map { it.toUi() })
                .distinctBy { it.placeId }
        }.toImmutableList()

        // Fields not set here carry over from prevState. The content is marked loaded even when
        // the page has no models.
        return prevState.copy(
            count = domain.count,
            places = updatedPlaces,
            pager = domain.pager,
            content = Resource.Loaded(Unit)
        )
    }

    /**
     * Blank cuisines show the "kitchen not found" string in aluminium. A blank average price hides
     * the price icon and greys its colour, and zero reviews grey the rating title. The event title
     * and colour show "new" when isNew is set and "promo" otherwise, even when isPromo is false.
     * Favourite icon and rating visibility are wrapped in mutable state so the screen can change
     * them later. The location is always (0.0, 0.0).
     */
    private fun WishModel.toUi(): PlaceFullWidgetInfo {
        return PlaceFullWidgetInfo(
            placeId = placeId,

            placeName = placeName,
            imageUrl = imageUrl,
            priceScoreImage = priceScore.toScoreUi(),
            types = types,
            cuisines = cuisines.ifBlank { resourceProvider.getString(R.string.restaurant_kitchen_not_found) },
            cuisinesList = cuisinesList,
            cuisinesColor = if (cuisines.isBlank()) aluminium else grey_34,
            metro = metro,
            distance = distance,
            metroIconUrl = metroUrl,
            isIconPriceVisible = averagePrice.isNotBlank(),
            ratingsWithReviewsCount = reviewsCount,
            placeBackgroundColor = if (isPromo) promoBGColor else lightsWhite,
            agencies = agencies.toImmutableMap(),
            isHaveEvent = isHaveEvent,
            eventTitle = if (isNew) resourceProvider.getString(R.string.restaurant_status_new) else resourceProvider.getString(
                R.string.restaurant_status_promo
            ),
            eventColor = if (isNew) newColor else promoColor,
            isPromo = isPromo,
            reviewsRating = reviewsRating,
            timeTitle = placeStatus.state,
            timeColor = when (placeStatus.type) {
                // Open places show their status in dark green.
                RestaurantStatusType.Open -> darkGreen
                // Closed, probably closed and temporarily closed share one colour. The last two
                // are also drawn bold through timeIsBold.
                RestaurantStatusType.Close,
                RestaurantStatusType.ProbableClosed,
                RestaurantStatusType.TempClosed -> color203
                // Soon and None use dark grey, and None also sets timeIsUnknown.
                RestaurantStatusType.Soon,
                RestaurantStatusType.None -> darkGrey
            },
            timeIsUnknown = this.placeStatus.type == RestaurantStatusType.None,
            timeIsBold = this.placeStatus.type == RestaurantStatusType.TempClosed ||
                    this.placeStatus.type == RestaurantStatusType.ProbableClosed,

            reviewRatingTitleColor = if (reviewsCount == 0) aluminium else darkGrey,
            reviewsCount = reviewsCount,

            averagePriceColor = if (averagePrice.isBlank()) aluminium else darkGrey,

            agencyMichelin = agencies.values.find { it is Agency.Michelin } as? Agency.Michelin,

            isRatingVisible = mutableStateOf(isRatingVisible),

            favouriteIcon = mutableStateOf(
                if (isInWishList) favorite else outFavorite
            ),
            isInWishList = mutableStateOf(isInWishList),

            location = restaurant.guru.location.domain.model.Location(0.0, 0.0),
            slug = slug
        )
    }

    /**
     * Scores 0 to 4 map to their own dollar icons. Any other value, including a negative one or
     * one above 4, falls back to the same icon as 0.
     */
    private fun Int.toScoreUi(): ImageVector {
        return when (this) {
            0 -> zeroDollars
            1 -> oneBlackDollar
            2 -> twoBLackDollars
            3 -> threeBlackDollars
            4 -> fourBlackDollars
            else -> zeroDollars
        }
    }
}
