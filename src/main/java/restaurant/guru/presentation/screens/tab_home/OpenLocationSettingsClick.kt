/*
 * Leaves state untouched and only posts the OpenLocationSettings side effect. Any opening of
 * settings happens wherever the effects are collected.
 */
package restaurant.guru.presentation.screens.tab_home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_home.state.HomeStoreStateNew

internal suspend fun SimpleSyntax<HomeStoreStateNew, CompositeEffect<*>>.openLocationSettingsClick() {
    postSideEffect(CompositeEffect.OpenLocationSettings)
}
