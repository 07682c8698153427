/*
 * Extension functions that turn home domain lists into Compose UI models: restaurant groups,
 * filters, and the restaurants inside each group. Per-restaurant mapping picks a status color,
 * wraps the wishlist flag in mutable state with a matching heart icon, and turns the price score
 * into a dollar icon. A missing image, cuisine or distance becomes an empty string.
 */
package restaurant.guru.presentation.mapper.home

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.domain.entity.HomeFilter
import restaurant.guru.domain.entity.HomeRestaurant
import restaurant.guru.domain.entity.Restaurant
import restaurant.guru.domain.entity.RestaurantStatusType
import restaurant.guru.presentation.screens.places.models.PlaceTimeWidgetInfo
import restaurant.guru.presentation.screens.tab_home.models.HomeFilterWidgetInfo
import restaurant.guru.presentation.screens.tab_home.models.HomeRestaurantWidgetInfo
import restaurant.guru.presentation.screens.tab_home.models.HomeRestaurantsWidgetInfo
import restaurant.guru.ui.icons.favorite
import restaurant.guru.ui.icons.fourDollars
import restaurant.guru.ui.icons.oneDollar
import restaurant.guru.ui.icons.outFavorite
import restaurant.guru.ui.icons.threeDollars
import restaurant.guru.ui.icons.twoDollars
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGreen
import restaurant.guru.ui.theme.darkGrey

/**
 * Each group maps one to one; a null typeFilter becomes an empty string.
 */
fun List<HomeRestaurant>.toRestaurantsUi(): ImmutableList<HomeRestaurantsWidgetInfo> {
    return map {
        // The domain order field is passed to the widget as sort. Each group's restaurants are
        // converted by the private toUi below.
        HomeRestaurantsWidgetInfo(
            cuisineId = it.cuisineId,
            typeId = it.typeId,
            mealId = it.mealId,
            setId = it.setId,
            type = it.type,
            typeFilter = it.typeFilter ?: "",
            customType = it.customType,
            filterName = it.filterName,
            count = it.count,
            search = it.search,
            restaurants = it.restaurants.toUi(),
            radius = it.radius,
            sort = it.order,
        )
    }.toImmutableList()
}

/**
 * Copies only id, icon and name, keeping the order. HomeScreenMapperNew compares these ids to
 * decide whether to replace its filters.
 */
fun List<HomeFilter>.toFiltersUi(): ImmutableList<HomeFilterWidgetInfo> {
    return map {
        HomeFilterWidgetInfo(
            id = it.id,
            icon = it.icon,
            name = it.name,
        )
    }.toImmutableList()
}

/**
 * Only the first image is used, and an empty images list gives "". Only the None status shows a
 * clock, and TempClosed and ProbableClosed drop the horizontal padding. getOpenTime is always null
 * here.
 */
private fun List<Restaurant>.toUi(): ImmutableList<HomeRestaurantWidgetInfo> {
    return this.map {
        // This when has no else branch, so a new RestaurantStatusType will not compile until it is
        // given a color. Soon and None both get darkGrey, and Close, ProbableClosed and TempClosed
        // share color203.
        val color = when (it.placeStatus.type) {
            RestaurantStatusType.Open -> darkGreen
            RestaurantStatusType.Soon -> darkGrey
            RestaurantStatusType.Close,
            RestaurantStatusType.ProbableClosed,
            RestaurantStatusType.TempClosed -> color203
            RestaurantStatusType.None -> darkGrey
        }
        // Both isInWishList and favoriteVectorIcon start from inWishlist but are separate states;
        // toggling the wishlist must update both.
        HomeRestaurantWidgetInfo(
            id = it.id,
            imageUrl = it.images.firstOrNull() ?: "",
            name = it.name,
            reviewRating = it.reviewsRating,
            isInWishList = mutableStateOf(it.inWishlist),
            score = it.priceScore.toScoreUi(),
            placeScheduleStatus = it.placeStatus,
            cuisine = it.cuisine ?: "",
            favoriteVectorIcon = mutableStateOf(if (it.inWishlist) favorite else outFavorite),
            distance = it.distanceFormatted ?: "",
            placeTimeWidgetInfo = PlaceTimeWidgetInfo(
                color = color,
                value = it.placeStatus.state,
                showClock = it.placeStatus.type == RestaurantStatusType.None,
                needHorizontalPadding = it.placeStatus.type != RestaurantStatusType.TempClosed && it.placeStatus.type != RestaurantStatusType.ProbableClosed,
                getOpenTime = null,
            )
        )
    }.toImmutableList()
}

/**
 * Only 1 to 4 map to an icon, so 3 gives threeDollars. Null, 0, 5 and negative values give null,
 * and no price icon is shown.
 */
private fun Int?.toScoreUi(): ImageVector? = when (this) {
    1 -> oneDollar
    2 -> twoDollars
    3 -> threeDollars
    4 -> fourDollars
    else -> null
}
