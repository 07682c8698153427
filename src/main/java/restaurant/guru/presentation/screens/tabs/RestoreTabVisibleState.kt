/*
 * Orbit intent helper that writes the given flag into TabsState.isTabs, replacing whatever
 * visibility value was stored before.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.restoreTabVisibleState(isTabs: Boolean) =
    reduce { state.copy(isTabs = isTabs) }
