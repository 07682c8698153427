/*
 * Shows the full-screen loader when send is tapped; the function only changes state and posts
 * nothing.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.onSendClick() {
    reduce { state.copy(isFullScreenLoadingVisible = true) }
}
