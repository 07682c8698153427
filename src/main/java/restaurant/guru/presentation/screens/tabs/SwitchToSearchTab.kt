/*
 * Hides the tabs by setting TabsState.isTabs to false, then posts a SwitchOnTab effect for
 * BottomTab.TAB_SEARCH; resetTabsState restores isTabs.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.switchToSearchTab() {
    reduce {
        state.copy(
            isTabs = false
        )
    }
    // Posted after the reduce, so a collector handling this effect already sees isTabs as false.
    postSideEffect(
        CompositeEffect.CustomEffect(
            effect = TabsScreenEffects.SwitchOnTab(
                BottomTab.TAB_SEARCH
            )
        )
    )
}
