/*
 * An Orbit intent body that posts one Navigate side effect to HomeRestaurantsScreen and never
 * changes state.
 */
package restaurant.guru.presentation.screens.tab_home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsScreen
import restaurant.guru.presentation.screens.tab_home.state.HomeStoreStateNew

internal object HomeStoreOnAllShow : suspend (SimpleSyntax<HomeStoreStateNew, CompositeEffect<*>>) -> Unit by {
    /**
     * A new screen instance is built on every call.
     */
    it.postSideEffect(CompositeEffect.Navigate(screen = HomeRestaurantsScreen()))
}
