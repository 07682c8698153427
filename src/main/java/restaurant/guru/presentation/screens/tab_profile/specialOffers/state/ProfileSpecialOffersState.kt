/*
 * Immutable state wrapping the special-offers promo list in a Resource; INITIAL sets it to
 * Resource.Loading, so it holds no offers yet.
 */
package restaurant.guru.presentation.screens.tab_profile.specialOffers.state

import kotlinx.collections.immutable.ImmutableList

import restaurant.guru.domain.entity.RestaurantPromo
import restaurant.guru.presentation.models.Resource

data class ProfileSpecialOffersState(
    val content: Resource<ImmutableList<RestaurantPromo>>
) {
    companion object {
        val INITIAL = ProfileSpecialOffersState(
            content = Resource.Loading
        )
    }
}
