/*
 * Orbit intent handler for the home search action. It leaves state unchanged and only posts a
 * navigation side effect, which the screen layer collecting effects carries out.
 */
package restaurant.guru.presentation.screens.tab_home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsScreen
import restaurant.guru.presentation.screens.tab_home.state.HomeStoreStateNew

internal suspend fun SimpleSyntax<HomeStoreStateNew, CompositeEffect<*>>.onSearchClick() {
    postSideEffect(CompositeEffect.Navigate(screen = HomeRestaurantsScreen(skip = true)))
}
