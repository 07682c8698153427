/*
 * Posts the OpenLocationSettings side effect for the screen to act on, and leaves the search state
 * unchanged.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.openLocationSettingsClick() =
    postSideEffect(CompositeEffect.OpenLocationSettings)
