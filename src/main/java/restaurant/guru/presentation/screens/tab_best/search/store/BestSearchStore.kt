/*
 * Builds the Best tab's search store by passing its injected dependencies to AbstractSearchStore
 * with ParentSearchTab.Best. Hilt assisted injection supplies an optional SuggestPlace through
 * Factory. When a place is given, the store selects it while it is being constructed. Leaving the
 * screen is posted as a NavigateUp side effect from inside Orbit intents. In goToPlaces, that
 * effect is posted only after the caller's action has run.
 */
package restaurant.guru.presentation.screens.tab_best.search.store

import android.content.Context

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.delay

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import restaurant.guru.domain.FilterAndSortingInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.SearchInteractor
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.PlaceDistanceToSuggestPlace
import restaurant.guru.presentation.mapper.search.SearchScreenMapper
import restaurant.guru.presentation.screens.searchPlaces.AbstractSearchStore
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.map.MapAvailableChecker
import restaurant.guru.utils.resources.ResourceProvider

/**
 * Every argument except suggestPlace comes from the dependency graph. Because suggestPlace is
 * assisted, instances are created through Factory rather than injected directly.
 */
class BestSearchStore @AssistedInject constructor(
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
    @Assisted private val suggestPlace: SuggestPlace?,
) : AbstractSearchStore(
    searchInteractor = searchInteractor,
    restaurantInteractor = restaurantInteractor,
    locationInteractor = locationInteractor,
    resourceProvider = resourceProvider,
    searchScreenMapper = searchScreenMapper,
    mapAvailableChecker = mapAvailableChecker,
    applicationContext = applicationContext,
    filterAndSortingInteractor = filterAndSortingInteractor,
    placeDistanceToSuggestPlace = placeDistanceToSuggestPlace,
    parentTab = ParentSearchTab.Best,
) {

    /**
     * Runs after the superclass constructor, so the base store is already initialised when the
     * place is selected. A null suggestPlace skips the selection.
     */
    init {
        suggestPlace?.let { setSelectedPlace(suggestPlace = it) }
    }

    /**
     * Runs placesAction and then navigates up, both inside one intent, so the navigation always
     * follows the action.
     */
    override fun goToPlaces(placesAction: () -> Unit) { intent {
        placesAction()
        // Suspends for 100 ms after placesAction returns and before NavigateUp is posted.
        delay(100)
        postSideEffect(CompositeEffect.NavigateUp)
    } }

    /**
     * A back press does nothing except post NavigateUp.
     */
    override fun onBackClick() { intent { postSideEffect(CompositeEffect.NavigateUp) } }

    /**
     * Hilt generates this factory. create forwards suggestPlace, which may be null, to the
     * assisted constructor parameter.
     */
    @AssistedFactory
    interface Factory {

        fun create(suggestPlace: SuggestPlace?): BestSearchStore
    }
}
