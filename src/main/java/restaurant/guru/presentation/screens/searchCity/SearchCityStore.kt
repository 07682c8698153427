/*
 * Drives a city-search screen: typed text goes both into the store state and into a query flow,
 * and each query of three or more characters cancels the running search and starts a new one.
 * Results from loadAsResource replace the place list, but an empty first result posts a toast
 * instead. Choosing a place broadcasts it as a shared event and then navigates up.
 */
package restaurant.guru.presentation.screens.searchCity

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.domain.SearchInteractor
import restaurant.guru.domain.entity.Place
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.searchCity.shared.OnCitySelectedEvent
import restaurant.guru.presentation.screens.searchCity.state.SearchCityStoreState
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.resources.ResourceProvider

class SearchCityStore @Inject constructor(
    private val searchInteractor: SearchInteractor,
    private val resourceProvider: ResourceProvider,
) : BaseStore<SearchCityStoreState>() {

    /**
     * As a StateFlow it drops a value equal to the current one, so setting the same text again
     * starts no new search.
     */
    private val searchQueryState = MutableStateFlow("")

    private var searchJob: Job? = null

    init {
        // Searches only start once the query has at least three characters
        searchQueryState
            .filter { it.length >= 3 }
            .onEach {
                // Only the latest query's search job is kept; the previous one is cancelled before
                // the new one is launched.
                searchJob?.cancel()
                searchJob = search(query = it)
            }
            .launchIn(viewModelScope)
        intent {
            // Computed once at startup from the initial search text length; typing does not
            // refresh it here.
            reduce { state.copy(helperText = resourceProvider.getString(R.string.profile_edit_search_city_hint, state.search.text.length)) }
        }
    }

    override val initialState: SearchCityStoreState
        get() = SearchCityStoreState.INITIAL

    fun onBackClick() = intent {
        postSideEffect(CompositeEffect.NavigateUp)
    }

    fun onSearchChange(tfv: TextFieldValue) {
        intent {
            reduce { state.copy(search = tfv) }
        }
        // Queries shorter than three characters start no search, so places from the last search
        // stay shown.
        searchQueryState.value = tfv.text
    }

    fun onSelectCity(place: Place) {
        postSharedEvent(OnCitySelectedEvent(place))
        onBackClick()
    }

    private fun search(query: String) = intent {
        // Error and Loading results return the state unchanged; only Loaded can alter places.
        loadAsResource(searchInteractor.searchCity(query), { it }) { state, it ->
            when (it) {
                is Resource.Error -> state
                is Resource.Loaded -> {
                    // Example: with no places shown and zero results, a toast is posted and state
                    // stays the same; with five places shown and zero results, places becomes
                    // empty and no toast appears.
                    if (state.places.isEmpty() && it.data.isEmpty())
                        showEmptySearch().let { state }
                    else
                        state.copy(places = it.data.toPersistentList())
                }
                is Resource.Loading -> state
            }
        }
    }

    private fun showEmptySearch() = intent {
        postSideEffect(
            CompositeEffect.ShowToast(
                resourceProvider.getString(
                    R.string.suggest_not_found,
                    searchQueryState.value
                )
            )
        )
    }
}
