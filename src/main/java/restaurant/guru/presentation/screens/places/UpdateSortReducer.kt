/*
 * Rebuilds the sort options from the interactor's locally stored sorts, keeping only keys that
 * match the constructor's agency names, then writes that list into state.
 */
package restaurant.guru.presentation.screens.places

import kotlinx.collections.immutable.toImmutableList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

/*
 * Updates the sort criteria for the places.
 */
internal class UpdateSortReducer(
    private val store: AbstractPlacesStore,
    private val agencies: List<String>,
) {

    suspend operator fun invoke(syntax: SimpleSyntax<PlacesStoreState, CompositeEffect<*>>) {
        // Keep only the sorts of known agencies, one per name
        val sorts = store.restaurantInteractor.localSorts()
            .mapNotNull { (key, value) ->
                if (agencies.any { it.contentEquals(key, ignoreCase = true) }) {
                    // Key matching ignores case; a missing "name" entry gives an empty display
                    // name, and the icon is looked up by key.
                    PlacesSort.RatingSort(key, value["name"] ?: "", PlacesSort.findIcon(key))
                } else {
                    null
                }
            }
            .distinctBy { it.name }
            .toImmutableList()
        // Sorts are computed before reduce, so the reduce block only replaces the sorting list.
        syntax.reduce {
            state.copy(
                sorting = sorts
            )
        }
    }
}
