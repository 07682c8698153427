/*
 * Stores canShowReviewApp in TabsState.isShowReviewBottomSheet through a reduce; copy keeps every
 * other field, and false overwrites an earlier true.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.reduceCanShowReviewApp(
    canShowReviewApp: Boolean,
) {
    reduce {
        state.copy(
            isShowReviewBottomSheet = canShowReviewApp
        )
    }
}
