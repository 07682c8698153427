/*
 * Fetches a share link for the current restaurant, then posts an effect that opens a share chooser
 * with that link.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.utils.branch.createShareIntent

suspend fun PlaceStore.loadShareLink() {
    // Suspends before the intent block, so if this fetch throws, no share effect is posted.
    val shareLink = shareLinkInteractor.fetchShareLink(
        objectType = ReviewObjectType.Restaurant,
        objectId = placeId.toString()
    )
    intent {
        postSideEffect(CompositeEffect.IntentEffect(createShareIntent(appLink = shareLink), isChooser = true))
    }
}
