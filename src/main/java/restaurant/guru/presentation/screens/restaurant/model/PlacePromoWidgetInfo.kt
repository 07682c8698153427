/*
 * Describes one promotion card; price may be null, and isEnded is false unless given.
 */
package restaurant.guru.presentation.screens.restaurant.model

data class PlacePromoWidgetInfo(
    val id: Long,
    val title: String,
    val description: String,
    val image: String,
    val price: String?,
    val inWishlist: Boolean,
    val isEnded: Boolean = false,
)
