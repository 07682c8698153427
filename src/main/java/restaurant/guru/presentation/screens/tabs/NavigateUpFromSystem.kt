/*
 * Posts CompositeEffect.NavigateUp as a one-off side effect so the screen navigates up; TabsState
 * stays unchanged.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.navigateUpFromSystem() {
    postSideEffect(CompositeEffect.NavigateUp)
}
