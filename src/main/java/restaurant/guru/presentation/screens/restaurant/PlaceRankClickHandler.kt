/*
 * Turns the store into a function value, so each rank click is passed to onPlaceRankClick
 * unchanged.
 */
package restaurant.guru.presentation.screens.restaurant

import restaurant.guru.presentation.screens.places.RestaurantCustomRankUi

internal class PlaceRankClickHandler(private val store: PlaceStore) : (RestaurantCustomRankUi) -> Unit {
    override fun invoke(rank: RestaurantCustomRankUi) = store.onPlaceRankClick(rank)
}
