/*
 * Replaces the sort list and resets the pager together in one reduction.
 */
package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.entity.ReviewsPager
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.review.models.SortReview

internal suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.sortReviewChanged(newSorts: List<SortReview>) = reduce {
    // toList stores a copy, so later changes to the caller's list, if mutable, do not reach state.
    state.copy(
        sortReviewList = newSorts.toList(),
        pager = ReviewsPager(),
    )
}
