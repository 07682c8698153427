/*
 * Stores the star rating filter, null included, and in the same reduction swaps the pager for a
 * new ReviewsPager, so paging state from the earlier filter is not kept.
 */
package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.entity.ReviewsPager
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.selectRating(rating: Int?) = reduce {
    state.copy(
        pager = ReviewsPager(),
        ratingSelect = rating,
    )
}
