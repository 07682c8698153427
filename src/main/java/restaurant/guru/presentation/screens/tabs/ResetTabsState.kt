/*
 * Sets TabsState.isTabs back to true, undoing switchToSearchTab's false; other fields stay, and
 * repeat calls change nothing more.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.resetTabsState() {
    reduce {
        state.copy(
            isTabs = true
        )
    }
}
