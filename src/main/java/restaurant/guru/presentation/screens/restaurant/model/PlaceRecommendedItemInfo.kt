/*
 * Pairs a title with an icon URL for one recommended item.
 */
package restaurant.guru.presentation.screens.restaurant.model

data class PlaceRecommendedItemInfo(
    val iconUrl: String,
    val title: String,
)
