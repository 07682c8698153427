/*
 * Describes one restaurant card on the home tab, with display fields and a schedule status.
 */
package restaurant.guru.presentation.screens.tab_home.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import restaurant.guru.domain.entity.RestaurantStatus
import restaurant.guru.presentation.screens.places.models.PlaceTimeWidgetInfo

/**
 * The wish-list flag and the favorite icon are MutableState holders, so a data-class copy shares
 * them and changes show in both copies.
 */
@Immutable
data class HomeRestaurantWidgetInfo(
    val id: Long,
    val imageUrl: String,
    val name: String,
    val reviewRating: Float,
    val isInWishList: MutableState<Boolean>,
    val score: ImageVector?,
    val placeScheduleStatus: RestaurantStatus,
    val cuisine: String,
    val favoriteVectorIcon: MutableState<ImageVector>,
    val distance: String,
    val placeTimeWidgetInfo: PlaceTimeWidgetInfo
)
