/*
 * Orbit reducer that opens the delete-review dialog by setting its visibility flag and storing the
 * review id to remove.
 */
package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.showDeleteReviewDialog(id: Long) = reduce {
    state.copy(
        isRemoveReviewVisible = true, idRemoveReview = id
    )
}
