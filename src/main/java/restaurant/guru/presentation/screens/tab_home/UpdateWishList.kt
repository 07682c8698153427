/*
 * Applies one favorite change to every home section that holds the restaurant. It mutates that
 * restaurant's observable fields in place instead of replacing state.
 */
package restaurant.guru.presentation.screens.tab_home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import restaurant.guru.domain.entity.FavoriteChange
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_home.state.HomeStoreStateNew
import restaurant.guru.ui.icons.favorite
import restaurant.guru.ui.icons.outFavorite

internal suspend fun SimpleSyntax<HomeStoreStateNew, CompositeEffect<*>>.updateWishList(
    place: FavoriteChange.Place
) {
    state.places.value.forEach { entry ->
        val restaurant = entry.value.restaurants.firstOrNull { it.id == place.id }

        if (restaurant != null) {
            // Matching values are skipped, so a change that is already applied writes neither the
            // flag nor the icon.
            if (restaurant.isInWishList.value != place.isFavorite) {
                restaurant.isInWishList.value = place.isFavorite
                restaurant.favoriteVectorIcon.value =
                    if (place.isFavorite) favorite else outFavorite
            }
        }
    }
}
