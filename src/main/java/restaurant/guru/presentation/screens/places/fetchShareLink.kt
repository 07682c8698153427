/*
 * Fetches the share link for a restaurant and then posts a share side effect through the store's
 * Orbit intent.
 */
package restaurant.guru.presentation.screens.places

import org.orbitmvi.orbit.syntax.simple.intent
import restaurant.guru.data.model.reviews.ReviewObjectType

@JvmName("fetchShareLink")
internal suspend fun AbstractPlacesStore.fetchShareLink(placeId: String) {
    // This suspends first, so a failure here leaves the intent unreached and nothing is shared.
    val link = shareLinkInteractor.fetchShareLink(
        objectType = ReviewObjectType.Restaurant,
        objectId = placeId,
    )
    // The intent is started only once the link is in hand.
    intent {
        shareIntent(link)
    }
}
