/*
 * Closes the global notification dialog by clearing its flag in the tabs state; nothing else
 * changes and no effect is posted.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.onGlobalNotificationDismissClick() {
    reduce {
        state.copy(isGlobalNotificationDialog = false)
    }
}
