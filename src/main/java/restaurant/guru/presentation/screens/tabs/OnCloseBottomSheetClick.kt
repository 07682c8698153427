/*
 * Hides the review bottom sheet by clearing its visibility flag in the tabs state, and posts no
 * side effect.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.onCloseBottomSheetClick() {
    reduce {
        state.copy(isShowReviewBottomSheet = false)
    }
}
