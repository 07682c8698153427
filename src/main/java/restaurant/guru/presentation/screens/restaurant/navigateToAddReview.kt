/*
 * Posts a navigation effect to the add-review screen for a loaded place. A review passed in fills
 * in the score when none is given, and content and photos fall back to empty values.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.models.review.CommentUiInfo
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.review.add_review.AddReviewScreen
import restaurant.guru.presentation.screens.review.add_review.models.AddReviewIncoming

/**
 * Takes the Loaded variant, so the place id and name can be read without checking for loading or
 * error states.
 */
suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.navigateToAddReview(
    data: Resource.Loaded<PlaceFullWidgetInfo>,
    score: Int?,
    review: CommentUiInfo?,
    parentId: Long?,
    replyId: Long?,
    cid: Long?,
) {
    // The named objectId carries the place id. The function's own parentId, replyId and cid are
    // passed positionally, so their order must match AddReviewIncoming's parameters.
    postSideEffect(
        CompositeEffect.Navigate(
            AddReviewScreen(
                AddReviewIncoming(
                    objectId = data.data.placeId.toString(),
                    objectType = ReviewObjectType.Restaurant,
                    title = data.data.placeName,
                    parentId,
                    replyId,
                    cid,
                    score = score ?: review?.score?.toInt(),
                    content = review?.review ?: "",
                    photos = review?.photos ?: emptyList()
                )
            )
        )
    )
}
