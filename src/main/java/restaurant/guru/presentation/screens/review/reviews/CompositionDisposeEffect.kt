/*
 * Disposal handle that tells the screen's store, through onCompositionDisposed, when its effect is
 * disposed.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.runtime.DisposableEffectResult

private class CompositionDisposeEffect(private val screen: ReviewsScreen) : DisposableEffectResult {

    override fun dispose() {
        screen.store.onCompositionDisposed()
    }
}
