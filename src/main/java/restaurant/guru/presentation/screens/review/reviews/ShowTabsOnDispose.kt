/*
 * Disposal handle that calls the store's showTabs when its effect is disposed.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.runtime.DisposableEffectResult

private class ShowTabsOnDispose(private val screen: ReviewsScreen) : DisposableEffectResult {

    override fun dispose() {
        screen.store.showTabs()
    }
}
