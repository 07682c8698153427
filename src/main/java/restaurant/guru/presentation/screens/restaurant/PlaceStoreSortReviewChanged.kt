/*
 * Replaces the review sort options in state with the given list through a reducer.
 */
package restaurant.guru.presentation.screens.restaurant

import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.review.models.SortReview

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.changeSortReview(newSorts: List<SortReview>) {
    reduce {
        state.copy(
            sortReviewList = newSorts.toImmutableList()
        )
    }
}
