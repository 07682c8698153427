/*
 * Applies one place's favourite change to the restaurant items in the current article state by
 * setting their wish-list flag directly, without reducing a new state.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import restaurant.guru.domain.entity.FavoriteChange
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal class FavoriteChangeHandler(private val syntax: SimpleSyntax<ArticleState, CompositeEffect<*>>) {

    suspend operator fun invoke(place: FavoriteChange.Place) {
        val items = syntax.state.items
        items.filterIsInstance<ArticleInfo.RestaurantItemInfo>().forEach {
            // Item ids are strings; one that doesn't parse as a Long never matches, so "abc" is
            // skipped.
            val placeId = it.id.toLongOrNull()
            if (placeId != null && placeId == place.id) {
                // Every matching item is updated, so duplicate entries for the same place all
                // change.
                it.isInWishList.value = place.isFavorite
            }
        }
    }
}
