/*
 * Holds one custom rank entry as plain fields, each defaulting to an empty string or
 * PlaceRankType.Unknown.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.presentation.screens.places.models.PlaceRankType

data class RestaurantCustomRankUi(
    val compiled: String = "",
    val cityId: String = "",
    val setId: String = "",
    val cityName: String = "",
    val countryId: String = "",
    val rankType: PlaceRankType = PlaceRankType.Unknown,
)
