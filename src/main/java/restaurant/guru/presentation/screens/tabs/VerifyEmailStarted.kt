/*
 * Orbit intent helper that shows the full-screen loading overlay; EmailVerifyResetReducer is what
 * clears it again.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.verifyEmailStarted() =
    reduce { state.copy(isFullScreenLoadingVisible = true) }
