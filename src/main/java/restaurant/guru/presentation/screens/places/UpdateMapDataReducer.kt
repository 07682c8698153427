/*
 * Moves the stored map view to the location and zoom carried by the event given at construction,
 * within one state reduce.
 */
package restaurant.guru.presentation.screens.places

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.shared.OnFiltersPointSelectedEvent
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

/*
 * Updates map data state with the given event.
 */
internal class UpdateMapDataReducer(
    private val filter: OnFiltersPointSelectedEvent,
) {

    suspend operator fun invoke(syntax: SimpleSyntax<PlacesStoreState, CompositeEffect<*>>) =
        syntax.reduce {
            // Only location and zoom change; other mapData fields and the rest of the state keep
            // their values through the copy.
            state.copy(
                mapData = state.mapData.copy(
                    location = filter.location,
                    zoom = filter.zoom,
                ),
            )
        }
}
