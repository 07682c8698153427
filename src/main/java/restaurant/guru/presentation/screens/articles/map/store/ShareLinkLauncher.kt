package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.intent
import restaurant.guru.data.model.reviews.ReviewObjectType

/**
 * The link is fetched before the intent; if that throws, shareClickEffect never runs.
 */
suspend fun ArticleMapStore.launchShareLink(placeId: Long) {
    val shareUrl =
        shareLinkInteractor.fetchShareLink(ReviewObjectType.Restaurant, placeId.toString())
    intent { shareClickEffect(shareUrl) }
}
