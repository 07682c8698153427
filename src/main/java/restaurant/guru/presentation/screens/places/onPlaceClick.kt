/*
 * Turns a tap on a place into navigation: it posts a Navigate side effect to PlaceScreen and
 * leaves the state untouched.
 */
package restaurant.guru.presentation.screens.places

import cafe.adriel.voyager.core.screen.Screen
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.state.PlacesStoreState
import restaurant.guru.presentation.screens.restaurant.PlaceScreen

@JvmName("onPlaceClick")
internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.onPlaceClick(
    placeId: Long,
    store: AbstractPlacesStore,
) {
    // The store's parentTab is passed through so the place screen knows which tab it was opened
    // from.
    postSideEffect(
        CompositeEffect.Navigate(
            PlaceScreen(
                placeId = placeId,
                parentTab = store.parentTab
            )
        )
    )
}
