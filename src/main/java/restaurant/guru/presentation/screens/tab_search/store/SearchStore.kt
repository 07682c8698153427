package restaurant.guru.presentation.screens.tab_search.store

import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription
import restaurant.guru.domain.FilterAndSortingInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.SearchInteractor
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.PlaceDistanceToSuggestPlace
import restaurant.guru.presentation.mapper.search.SearchScreenMapper
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.searchPlaces.AbstractSearchStore
import restaurant.guru.presentation.screens.tab_search.restaurants.PlacesScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.screens.tabs.shared.PopTab
import restaurant.guru.utils.SharedMemoryStorage
import restaurant.guru.utils.map.MapAvailableChecker
import restaurant.guru.utils.resources.ResourceProvider

class SearchStore @Inject constructor(
    private val searchInteractor: SearchInteractor,
    internal val restaurantInteractor: RestaurantInteractor,
    resourceProvider: ResourceProvider,
    private val searchScreenMapper: SearchScreenMapper,
    private val locationInteractor: LocationInteractor,
    private val filterAndSortingInteractor: FilterAndSortingInteractor,
    private val placeDistanceToSuggestPlace: PlaceDistanceToSuggestPlace,
    private val mapAvailableChecker: MapAvailableChecker,
    @ApplicationContext private val applicationContext: Context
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
    ParentSearchTab.Search
) {

    /**
     * Holds one job per event stream: key 0 for similar events, key 1 for place-by-rank events.
     * The jobs run in viewModelScope rather than in the intent, so they are cancelled when
     * replaced by a new subscription or in onCompositionDisposed.
     */
    private val subscribeOnEventJobs: HashMap<Int, Job> = hashMapOf()

    init {
        intent {
            repeatOnSubscription {
                // Each new subscription cancels the job under its key from the previous one and
                // stores its own in its place.
                subscribeOnEventJobs[0]?.cancel()
                subscribeOnEventJobs[0] = restaurantInteractor.subscribeOnSimilarEvent()
                    .onEach { skipSearchAndShowMapPlaces() }
                    .launchIn(viewModelScope)
            }
        }
        intent {
            repeatOnSubscription {
                subscribeOnEventJobs[1]?.cancel()
                subscribeOnEventJobs[1] = restaurantInteractor.subscribeOnPlaceByRank()
                    .onEach { skipSearchAndShowMapPlaces() }
                    .launchIn(viewModelScope)
            }
        }
    }

    override fun goToPlaces(placesAction: () -> Unit) { intent {
        postSideEffect(CompositeEffect.Navigate(PlacesScreen()))
        // The event placesAction posts is also handed to the interactor, which holds it until the
        // new PlacesStore subscribes (from its init): the shared flow keeps no event for a store
        // that subscribes later.
        restaurantInteractor.sendSuggestByGroup(
            SharedMemoryStorage.eventFlow.onSubscription { placesAction.invoke() }
                .filterIsInstance<OnSuggestFilterEvent>().first()
        )
        resetSelectedPlace(restaurantInteractor.getLocationInfo())
    } }

    override fun onBackClick() { intent {
        postSharedEvent(PopTab())
    } }

    /**
     * Both event streams end here. Unlike goToPlaces, this runs no caller action.
     */
    private fun skipSearchAndShowMapPlaces() = intent {
        postSideEffect(CompositeEffect.Navigate(PlacesScreen()))
        resetSelectedPlace(restaurantInteractor.getLocationInfo())
    }

    override fun onCompositionDisposed() {
        // Cancels the event jobs before the base class cleans up. The map entries stay in place.
        subscribeOnEventJobs.forEach { it.value.cancel() }
        super.onCompositionDisposed()
    }
}
