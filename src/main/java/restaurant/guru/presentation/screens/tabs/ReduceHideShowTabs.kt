/*
 * Sets TabsState.isTabs from the visible flag of a shared OnHideShowTabsV2 event, leaving other
 * state fields as they were.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tabs.shared.OnHideShowTabsV2
import restaurant.guru.utils.SharedEvent

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.reduceHideShowTabs(
    event: SharedEvent,
) {
    // The cast throws a ClassCastException for any other SharedEvent type.
    reduce {
        state.copy(
            isTabs = (event as OnHideShowTabsV2).visible
        )
    }
}
