/*
 * Animates the list back to its first item and suspends until the animation finishes.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(listState: LazyListState) {
    listState.animateScrollToItem(
        index = 0,
    )
}
