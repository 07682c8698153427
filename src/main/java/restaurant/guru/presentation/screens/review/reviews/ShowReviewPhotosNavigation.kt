/*
 * Posts a navigation effect that opens the gallery on one review's photos at the given index,
 * without changing state.
 */
package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType
import restaurant.guru.presentation.screens.gallery.GalleryScreen

/**
 * The gallery title is the place name read from state when the effect is posted, so later state
 * changes do not alter it.
 */
internal suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.showReviewPhotos(
    reviewId: Long,
    photoIndex: Int,
) = postSideEffect(
    CompositeEffect.Navigate(
        GalleryScreen(
            incomingType = GalleryIncomingType.FromReviews(
                id = reviewId,
                index = photoIndex,
                title = state.placeName,
            ),
        ),
    ),
)
