/*
 * An Orbit intent body for a place click. It posts a Navigate side effect to PlaceScreen for the
 * given id, with Home as the parent tab.
 */
package restaurant.guru.presentation.screens.tab_home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.restaurant.PlaceScreen
import restaurant.guru.presentation.screens.tab_home.state.HomeStoreStateNew
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

internal class HomeStoreOnPlaceClick(private val id: Long) :
    suspend (SimpleSyntax<HomeStoreStateNew, CompositeEffect<*>>) -> Unit by {
        /**
         * No state is reduced. The id is passed through unchanged.
         */
        it.postSideEffect(
            CompositeEffect.Navigate(
                screen = PlaceScreen(
                    placeId = id,
                    parentTab = ParentSearchTab.Home
                )
            )
        )
    }
