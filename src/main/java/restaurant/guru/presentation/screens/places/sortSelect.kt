/*
 * Clears the loaded places and paging state after a sort is selected; it loads nothing itself.
 */
package restaurant.guru.presentation.screens.places

import kotlinx.collections.immutable.persistentListOf
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.entity.RestaurantsPager
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

@JvmName("sortSelect")
internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.sortSelect() {
    // Emptying the places and replacing the pager with a default RestaurantsPager means a later
    // load does not mix results from the old sort.
    reduce {
        state.copy(
            places = persistentListOf(),
            pager = RestaurantsPager(),
        )
    }
}
