/*
 * Handles the AI button by posting a side effect that switches the bottom navigation to the chat
 * tab. The search state is left unchanged.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.onAiButtonClick() {
    postSideEffect(CompositeEffect.SwitchBottomTab(BottomTab.TAB_CHAT))
}
