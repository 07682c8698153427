/*
 * Forwards the tab from a shared OnCurrentTabChanged event to the screen as a SwitchOnTab custom
 * effect; TabsState is unchanged.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tabs.shared.OnCurrentTabChanged
import restaurant.guru.utils.SharedEvent

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.postSwitchOnTab(
    event: SharedEvent,
) {
    // Any other SharedEvent fails the cast below with a ClassCastException.
    postSideEffect(
        CompositeEffect.CustomEffect(
            TabsScreenEffects.SwitchOnTab(
                tab = (event as OnCurrentTabChanged).tab
            )
        )
    )
}
