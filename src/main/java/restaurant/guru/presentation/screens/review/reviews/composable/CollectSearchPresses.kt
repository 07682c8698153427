/*
 * Sends every interaction from the source to OnSearchPressCollector, which runs the search
 * callback.
 */
package restaurant.guru.presentation.screens.review.reviews.composable

import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun collectSearchPresses(
    interactionSource: MutableInteractionSource,
    onSearchClick: () -> Unit,
) {
    // This never returns on its own and keeps collecting until the calling coroutine is cancelled.
    interactionSource.interactions.collect(OnSearchPressCollector(onSearchClick))
}
