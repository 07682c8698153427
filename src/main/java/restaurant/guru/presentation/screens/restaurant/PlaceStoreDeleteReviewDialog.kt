/*
 * Orbit reducer that shows the delete-review confirmation and records which review id it applies
 * to.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect

suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.applyShowDeleteReviewDialog(reviewId:Long) =
    reduce {
        state.copy(
            isRemoveReviewVisible = true,
            idRemoveReview = reviewId
        )
    }
