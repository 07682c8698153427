/*
 * Fetches a restaurant share link in the caller's coroutine first, so the store intent that
 * follows only posts an already resolved link.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.intent
import restaurant.guru.data.model.reviews.ReviewObjectType

internal suspend fun ArticleMapStore.shareRestaurantLink(id: String) {
    val link = shareLinkInteractor.fetchShareLink(ReviewObjectType.Restaurant, id)
    intent {
        shareRestaurantEffect(link)
    }
}
