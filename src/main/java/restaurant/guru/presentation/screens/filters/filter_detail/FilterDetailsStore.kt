/*
 * Drives the screen for one filter group of a search tab. Two long-running subscriptions from init
 * follow the tab's found count and its temporary filter groups, keeping in state the group whose
 * key equals placeFilterKey and the list of its sub-filters narrowed by search text and ordered by
 * name or level. Toggling or resetting a sub-filter changes the temporary filters, then find()
 * reloads page one of places with them and passes the found count to the interactor. update()
 * commits the temporary filters, posts an OnFiltersChangedEvent with the last loaded places and
 * pager, and navigates up to the tab's own screen.
 */
package restaurant.guru.presentation.screens.filters.filter_detail

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.FilterAndSortingInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.entity.Filter
import restaurant.guru.domain.entity.Sort
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.filter_detail.state.FilterDetailsStoreState
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.shared.OnFiltersChangedEvent
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.presentation.screens.tab_best.BestPlacesScreen
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsScreen
import restaurant.guru.presentation.screens.tab_search.restaurants.PlacesScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.ui.button.ButtonLogicalState
import timber.log.Timber

/**
 * Every interactor call is keyed by parentTab.ordinal, so stores for different tabs keep separate
 * temporary filters, counts and place caches.
 */
class FilterDetailsStore @AssistedInject constructor(
    private val restaurantInteractor: RestaurantInteractor,
    private val filterAndSortingInteractor: FilterAndSortingInteractor,
    @Assisted private val parentTab: ParentSearchTab,
    @Assisted private val placeFilterKey: String,
) : BaseStore<FilterDetailsStoreState>() {

    /**
     * Callers pass the tab and the group key when creating the store; the two interactors are
     * injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            parentTab: ParentSearchTab,
            placeFilterKey: String
        ): FilterDetailsStore
    }

    override val initialState get() = FilterDetailsStoreState.INITIAL

    init {
        intent {
            delay(200)
            // Each found count sets the button: 0 makes it DISABLED, 3 makes it ENABLED.
            filterAndSortingInteractor.subscribeOnPlaceFound(parentTab.ordinal).collect { foundCount ->
                state.placesFound.intValue = foundCount
                reduce {
                    state.copy(
                        buttonApplyState = if (foundCount > 0) ButtonLogicalState.ENABLED else ButtonLogicalState.DISABLED
                    )
                }
            }
        }
        intent {
            // collectLatest drops work for an older emission when a newer one arrives; if no group
            // has placeFilterKey, the state is left as it was.
            filterAndSortingInteractor.subscribeOnTempFilters(parentTab.ordinal).collectLatest { tempPlaceFilters ->
                val placeFilter = tempPlaceFilters.find { it.key == placeFilterKey }
                placeFilter?.let { filter ->
                    reduce {
                        // filters holds the group's sub-filters unsorted, while visibleFilters is
                        // ordered per sortByName and keeps only names starting with the current
                        // search text, ignoring case, so "pi" keeps "Pizza" but not "Spicy".
                        val filters = if (state.sortByName) filter.filters().sortedBy { it.name }
                        else filter.filters().sortedBy { it.level }
                        state.copy(
                            filter = filter,
                            filters = filter.filters(),
                            isSortEnable = filter !is PlacesFilters.Types,
                            allFilters = tempPlaceFilters,
                            visibleFilters = filters.filter { it.name.startsWith(state.searchText.text, ignoreCase = true) }.toImmutableList(),
                        )
                    }

                }
            }
        }
    }

    fun onBackClick() {
        intent {
            postSideEffect(CompositeEffect.NavigateUp)
        }
    }

    fun reset() {
        intent {
            reduce {
                // Search text and sort order are cleared before the sub-filter reset, and the
                // reset callback runs find() to refresh places and the count.
                state.copy(searchText = TextFieldValue(), sortByName = false)
            }
            filterAndSortingInteractor.resetTempSubFilter(parentTab.ordinal, placeFilterKey) {
                find()
            }
        }
    }

    fun update() {
        // Temporary filters are applied first; the event then carries places and pager from the
        // last find(), or the initial values if no search has run.
        filterAndSortingInteractor.applyTempFilters(parentTab.ordinal)
        postSharedEvent(OnFiltersChangedEvent(state.places, state.pager, parentTab))
        // Home and Best go back to their own screens; every other tab goes to PlacesScreen.
        val screen = when (parentTab) {
            ParentSearchTab.Home -> HomeRestaurantsScreen()
            ParentSearchTab.Best -> BestPlacesScreen
            else -> PlacesScreen()
        }
        intent { postSideEffect(CompositeEffect.NavigateUpTo(screen)) }
    }

    private fun find() {
        intent {
            // Loads page one with the current temporary filters, sorted by common rating. Loading
            // and Error are stored in content, and a loaded page also fills places, pager and the
            // button state.
            loadAsResource(
                restaurantInteractor.getPlaces(
                    page = 1,
                    filters = filterAndSortingInteractor.subscribeOnTempFilters(parentTab.ordinal).first(),
                    sort = PlacesSort.CustomSort(Sort.CommonRating),
                    cacheFilterKey = parentTab.ordinal
                ),
                { it }
            ) { state, places ->
                when (places) {
                    is Resource.Loading -> state.copy(content = Resource.Loading)
                    is Resource.Loaded -> {
                        val list = places.data.places
                        val pager = places.data.pager
                        val buttonState =
                            if (places.data.pager.found > 0) ButtonLogicalState.ENABLED
                            else ButtonLogicalState.DISABLED
                        // The found count is handed back to the interactor from inside the state
                        // mapping, so it runs each time a page loads.
                        filterAndSortingInteractor.updatePlacesByTempFiltersFound(key = parentTab.ordinal, found = places.data.pager.found)
                        state.copy(
                            content = Resource.Loaded(Unit),
                            places = list,
                            pager = pager,
                            buttonApplyState = buttonState
                        )
                    }

                    is Resource.Error -> {
                        Timber.e(places.error)
                        state.copy(content = places)
                    }
                }
            }
        }
    }

    fun onSortClick(sortByName: Boolean) {
        intent {
            // Only visibleFilters is reordered; filters keeps its order, and equal keys keep their
            // relative order because sortedBy is stable.
            reduce {
                state.copy(
                    visibleFilters = if (sortByName) state.visibleFilters.sortedBy { it.name }.toImmutableList()
                    else state.visibleFilters.sortedBy { it.level }.toImmutableList(),
                    sortByName = sortByName
                )
            }
        }
    }

    fun onSearchClick() {
        intent {
            reduce {
                // Matching here is substring, not prefix, and the result goes to filters, not
                // visibleFilters: "za" keeps "Pizza" here but not in onSearchChange.
                val filters = state.filter?.filters()?.let {
                    val filtered =
                        it.filter { subFilter ->
                            subFilter.name.lowercase()
                                .contains(state.searchText.text.lowercase())
                        }
                    if (state.sortByName) filtered.sortedBy { subFilter -> subFilter.name }
                    else filtered.sortedBy { subFilter -> subFilter.level }
                } ?: listOf()
                state.copy(filters = filters)
            }
        }
    }

    fun onSearchChange(tfv: TextFieldValue) {
        intent {
            reduce {
                // The result is sorted by name or level per sortByName; with no group loaded
                // it is empty.
                val filters = state.filter?.filters()
                    ?.filter { it.name.startsWith(tfv.text, ignoreCase = true) }
                    ?.let { if (state.sortByName) it.sortedBy { f -> f.name } else it.sortedBy { f -> f.level } }

                // Names must start with the new text, ignoring case; the new text is stored so
                // later filter updates in init use it.
                state.copy(visibleFilters = (filters ?: emptyList()).toImmutableList(), searchText = tfv)
            }
        }
    }

    fun onFilterClick(filter: Filter) {
        // Runs in viewModelScope instead of an intent; if no group is loaded yet the key is empty,
        // and find() reloads places once the temporary filters change.
        viewModelScope.launch {
            filterAndSortingInteractor.changeTempFilters(
                key = parentTab.ordinal,
                keyPlaceFilter = state.filter?.key ?: "",
                filterId = filter.id
            ) { find() }
        }

    }

}
