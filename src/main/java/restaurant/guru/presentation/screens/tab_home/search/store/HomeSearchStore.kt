/*
 * Home tab search store: it reuses the shared search store with the parent tab fixed to Home and
 * adds only the initial state and navigation. The caller supplies the fromHome flag through the
 * assisted factory, while Hilt injects everything else. That flag chooses between leaving one
 * screen and leaving all screens on back. All effects are posted from Orbit intents.
 */
package restaurant.guru.presentation.screens.tab_home.search.store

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
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.PlaceDistanceToSuggestPlace
import restaurant.guru.presentation.mapper.search.SearchScreenMapper
import restaurant.guru.presentation.screens.searchPlaces.AbstractSearchStore
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.map.MapAvailableChecker
import restaurant.guru.utils.resources.ResourceProvider

/**
 * Every injected dependency is forwarded unchanged to AbstractSearchStore, while fromHome stays in
 * this class for back handling.
 */
class HomeSearchStore @AssistedInject constructor(
    private val searchInteractor: SearchInteractor,
    private val restaurantInteractor: RestaurantInteractor,
    resourceProvider: ResourceProvider,
    private val searchScreenMapper: SearchScreenMapper,
    private val mapAvailableChecker: MapAvailableChecker,
    private val locationInteractor: LocationInteractor,
    private val filterAndSortingInteractor: FilterAndSortingInteractor,
    private val placeDistanceToSuggestPlace: PlaceDistanceToSuggestPlace,
    @ApplicationContext private val applicationContext: Context,
    @Assisted private val fromHome: Boolean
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
    parentTab = ParentSearchTab.Home
) {
    @AssistedFactory
    interface Factory {
        /**
         * Dagger generates this factory's implementation, so create is the only way to get the
         * store with fromHome set.
         */
        fun create(fromHome: Boolean): HomeSearchStore
    }

    /**
     * A getter, so SearchState.INITIAL is read on each access rather than stored in a field.
     */
    override val initialState: SearchState get() = SearchState.INITIAL

    override fun goToPlaces(placesAction: () -> Unit) {
        // The action runs inside the intent coroutine, and NavigateUp is posted only after it
        // returns and a 100 ms pause passes.
        intent {
            placesAction.invoke()
            delay(100)
            postSideEffect(CompositeEffect.NavigateUp)
        }
    }

    override fun onBackClick() {
        // When fromHome is true, NavigateUpAll is posted; otherwise a single NavigateUp is posted.
        if (fromHome) {
            intent {
                postSideEffect(CompositeEffect.NavigateUpAll)
            }
        } else {
            intent {
                postSideEffect(CompositeEffect.NavigateUp)
            }
        }
    }


}
