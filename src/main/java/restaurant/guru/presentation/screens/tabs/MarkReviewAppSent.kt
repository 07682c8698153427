/*
 * Orbit intent helper that switches the review bottom sheet into its success state by reducing
 * TabsState.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect

internal suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.markReviewAppSent() =
    reduce { state.copy(isSuccessStateReviewBottomSheet = true) }
