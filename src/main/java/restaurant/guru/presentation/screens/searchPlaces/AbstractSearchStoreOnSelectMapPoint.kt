/*
 * Navigation handler that leaves state untouched and posts a side effect. The effect asks the
 * screen to open the map point picker in Suggest mode under the store's parent tab.
 */
package restaurant.guru.presentation.screens.searchPlaces

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.map.point.PointScreen
import restaurant.guru.presentation.screens.places.shared.MapPointResult
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState

internal suspend fun SimpleSyntax<SearchState, CompositeEffect<*>>.onSelectMapPoint(store: AbstractSearchStore) {
    postSideEffect(
        CompositeEffect.Navigate(
            PointScreen(MapPointResult.Suggest, store.parentTab, null)
        )
    )
}
