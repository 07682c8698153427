/*
 * Provides the search store for the dishes tab by passing all of its dependencies to
 * AbstractSearchStore, which holds the shared search logic. Hilt injects every dependency except
 * ParentSearchTab, which callers supply through the assisted Factory. This subclass only sets the
 * starting state and defines two navigation actions, both run inside Orbit intents and ending in a
 * NavigateUp side effect.
 */
package restaurant.guru.presentation.screens.tab_dishes.search.store

import android.content.Context
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.domain.FilterAndSortingInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.SearchInteractor
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.PlaceDistanceToSuggestPlace
import restaurant.guru.presentation.mapper.search.SearchScreenMapper
import restaurant.guru.presentation.screens.searchPlaces.AbstractSearchStore
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.map.MapAvailableChecker
import restaurant.guru.utils.resources.ResourceProvider

class DishSearchStore @AssistedInject constructor(
    private val searchInteractor: SearchInteractor,
    private val restaurantInteractor: RestaurantInteractor,
    resourceProvider: ResourceProvider,
    private val searchScreenMapper: SearchScreenMapper,
    private val mapAvailableChecker: MapAvailableChecker,
    private val locationInteractor: LocationInteractor,
    private val filterAndSortingInteractor: FilterAndSortingInteractor,
    private val placeDistanceToSuggestPlace: PlaceDistanceToSuggestPlace,
    @ApplicationContext
    private val applicationContext: Context,
    @Assisted
    private val parentSearchTab: ParentSearchTab,
) : AbstractSearchStore(
    searchInteractor,
    restaurantInteractor,
    locationInteractor,
    resourceProvider,
    searchScreenMapper,
    mapAvailableChecker,
    applicationContext,
    filterAndSortingInteractor,
    placeDistanceToSuggestPlace,
    parentSearchTab,
) {

    /**
     * Callers create instances through this factory, because the ParentSearchTab has to be given
     * at runtime rather than resolved by Hilt.
     */
    @AssistedFactory
    interface Factory {
        fun create(parentSearchTab: ParentSearchTab): DishSearchStore
    }

    /**
     * The getter returns the shared INITIAL constant each time it is read, so every store starts
     * from the same state.
     */
    override val initialState: SearchState get() = SearchState.INITIAL

    override fun goToPlaces(
        placesAction: () -> Unit
    ) { intent {
        // The caller's action runs first, inside the intent, and NavigateUp is posted only after
        // it returns.
        placesAction()
        postSideEffect(CompositeEffect.NavigateUp)
    } }

    /**
     * Going back only posts NavigateUp and leaves the search state unchanged.
     */
    override fun onBackClick() { intent { postSideEffect(CompositeEffect.NavigateUp) } }
}
