/*
 * Loads paged dish search results for one search tab and keeps them in DishesState as a Resource.
 * A query map holds either a city id or "lat,lon" geo coordinates, and it comes from three places:
 * the saved city preference, later location updates, or a pending or newly emitted DishLocation
 * shared event. Each request reads the shared currentQuery and page fields and advances page. Dish
 * and feature taps first post a navigation effect to DishRestaurantScreen, then post an
 * OnDishesFilterEvent 200 ms later carrying the filter and the city of the loaded results.
 */
package restaurant.guru.presentation.screens.tab_dishes.store

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.data.Preferences
import restaurant.guru.domain.DishesInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.entity.Place
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.dishes.DishScreenMapper
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.features.FeaturesScreen
import restaurant.guru.presentation.screens.places.shared.OnDishesFilterEvent
import restaurant.guru.presentation.screens.tab_dishes.models.DishScreenWidgetInfo
import restaurant.guru.presentation.screens.tab_dishes.models.DishesIntent
import restaurant.guru.presentation.screens.tab_dishes.restaurants.DishRestaurantScreen
import restaurant.guru.presentation.screens.tab_dishes.state.DishesState
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.FutureSharedEvent
import restaurant.guru.utils.SharedMemoryStorage
import restaurant.guru.utils.coroutines.onStartWithValue
import timber.log.Timber

/** Описывает экран поиск блюд по вкладкам поиска*/
class DishesStore @AssistedInject constructor(
    private val dishesInteractor: DishesInteractor,
    private val dishScreenMapper: DishScreenMapper,
    private val locationInteractor: LocationInteractor,
    private val preferences: Preferences,
    private val gson: Gson,
    @Assisted internal val parentSearchTab: ParentSearchTab,
) : BaseStore<DishesState>(), DishesIntent {

    /**
     * Sent with every dishes request; every source replaces the whole map rather than merging into
     * it.
     */
    private var currentQuery: Map<String, String> = emptyMap()

    /**
     * Number of the next page to request; load and updateDishes read it and then increment it, so
     * a request for page 1 leaves it at 2.
     */
    private var page = 0

    init {
        // drop(1) skips the first location emission, so only later changes reload. A missing geo
        // location falls back to the IP city with its "ci" prefix removed ("ci42" becomes "42");
        // otherwise coordinates 55.7 and 37.6 become "55.7,37.6".
        locationInteractor.subscribeOnLocationInfo()
            .drop(1)
            .onEach {
                val geoLocation = it.location
                currentQuery = mapOf(

                    if (geoLocation == null)
                        CITY_KEY to it.cityByIpData.cityId.removePrefix("ci")
                    else GEO_KEY to "${geoLocation.latitude},${geoLocation.longitude}"
                )
                // Resets paging so the changed location starts again from the first page.
                page = 1
                updateDishes()
            }
            .launchIn(viewModelScope)
        // When collection starts, a pending DishLocation event takes priority over the saved city,
        // and either way the first page is loaded with load(); DishLocation events that arrive
        // later reload through updateDishes.
        SharedMemoryStorage.futureOneTimeEvent
            .onStartWithValue {
                val query = getCityIdMap()

                if (it is FutureSharedEvent.DishLocation) {
                    // Replacing the pending event with Default marks it as consumed.
                    SharedMemoryStorage.futureOneTimeEvent.tryEmit(FutureSharedEvent.Default)

                    currentQuery = prepareQuery(it.query)
                    load()
                }
                else {
                    currentQuery = query
                    load()
                }

            }
            .filterIsInstance<FutureSharedEvent.DishLocation>()
            .onEach { event ->
                page = 1
                SharedMemoryStorage.futureOneTimeEvent.tryEmit(FutureSharedEvent.Default)
                currentQuery = prepareQuery(event.query)
                updateDishes()
            }
            .launchIn(viewModelScope)
        page = 1
    }

    override val initialState: DishesState get() = DishesState.INITIAL

    /**
     * Posts the navigation effect at once; the filter for the new screen follows in a coroutine.
     */
    override fun onDishClick(dishId: String) {
        intent { postSideEffect(CompositeEffect.Navigate(DishRestaurantScreen(parentSearchTab))) }
        viewModelScope.launch {
            // The location is read before the delay, at tap time, while the tapped list is still
            // Loaded; the filter event is posted 200 ms after the navigation effect.
            val locationEntry = fetchLocationEntry()
            delay(200)
            // For example, dishId "7" with cityId 42 gives {meals=7, location=ci42}.
            val query = mapOf("meals" to dishId, locationEntry).toImmutableMap()
            postSharedEvent(
                OnDishesFilterEvent(
                    query = query,
                    parentTab = parentSearchTab,
                )
            )
        }
    }

    /**
     * Returns without navigating when the content is not Loaded or no loaded feature has this id.
     */
    override fun onFeatureClick(featureId: String) {
        val state = state.content
        if (state !is Resource.Loaded) return
        val feature = state.data.featuresWidgetInfo.features.find { it.id == featureId } ?: return
        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    DishRestaurantScreen(
                        parentSearchTab,
                    )
                )
            )
        }
        // The query is built before the delay, so the location is the one shown at tap time.
        viewModelScope.launch {
            val query = mapOf(
                feature.type to feature.typeId,
                fetchLocationEntry(),
            ).toImmutableMap()
            delay(200)
            postSharedEvent(OnDishesFilterEvent(query = query, parentTab = parentSearchTab))
        }

    }

    /**
     * fetchLocationEntry runs inside the intent, so the content must still be Loaded then.
     */
    override fun onShowAllFeatureClick() {
        intent {
            postSideEffect(
                CompositeEffect.Navigate(
                    FeaturesScreen(
                        locationEntry = fetchLocationEntry(),
                        parentSearchTab = parentSearchTab,
                    )
                )
            )
        }
    }

    override fun reloadDishes() {
        load()
    }

    /**
     * Does nothing unless the content is Loaded and pagination.next is not 0.
     */
    override fun loadNextPage(lastVisibleIndex: Int) {
        val response =
            (state.content as? Resource.Loaded<DishScreenWidgetInfo>)?.data
                ?.takeIf { it.pagination.next != 0 }
                ?: return
        val pagination = response.pagination
        // Loading starts once the last visible index is within 12 items of the end: with 40 dishes
        // the threshold is 28, so index 28 or higher triggers it while page stays at or below
        // pagination.max.
        val listSize = response.dishesWidgetInfo.dishes.size - 12
        if (listSize <= lastVisibleIndex && page <= pagination.max) {
            load()
        }
    }

    /**
     * Loading replaces the content, so the screen shows the loading state; errors are logged and
     * stored as content.
     */
    private fun load() {
        intent {
            loadAsResource(
                dishesInteractor.dishes(currentQuery, page++),
                dataMapper = { data -> dishScreenMapper(data) },
                stateReducer = { state, data ->
                    when (data) {
                        is Resource.Loading -> state.copy(data)
                        is Resource.Loaded -> state.copy(data)
                        is Resource.Error -> {
                            Timber.e(data.error)
                            state.copy(data)
                        }
                    }
                })
        }
    }

    /**
     * Same request as load, but a Loading result leaves the state unchanged, so only the Loaded or
     * Error result replaces it.
     */
    private fun updateDishes() {
        intent {
            loadAsResource(
                dishesInteractor.dishes(currentQuery, page++),
                dataMapper = { data -> dishScreenMapper(data) },
                stateReducer = { state, data ->
                    when (data) {
                        // Keeps the current list visible while the next data loads
                        is Resource.Loading -> state
                        is Resource.Loaded -> state.copy(data)
                        is Resource.Error -> {
                            Timber.e(data.error)
                            state.copy(data)
                        }
                    }
                })
        }
    }


    /**
     * The preference holds a city serialised as JSON; it is parsed into a Place and its id becomes
     * the city_id value.
     */
    private fun getCityIdMap(): Map<String, String> {
        val pref = preferences.cityFromPreferences
        val cityObject = gson.fromJson(pref, Place::class.java)
        return mapOf(CITY_KEY to cityObject.id.toString())
    }

    /**
     * The location entry is always removed from the result. A value of "-1" together with
     * geo_point or geo asks the interactor for the city at those coordinates, with geo_point
     * preferred. Any other non-blank value keeps only its digits, so "ci42" becomes city_id "42".
     * When location is missing or blank, the rest of the query is returned unchanged.
     */
    private suspend fun prepareQuery(query: Map<String, String>): Map<String, String> {
        val newQuery = query.toMutableMap()
        val locationValue = newQuery.remove(LOCATION_KEY)
        val hasMap =  newQuery.contains(GEO_KEY) || newQuery.contains(GEO_POINT_KEY)
        if (locationValue == INVALID_LOCATION && hasMap) {
            // getValue cannot miss here, because hasMap guarantees at least one of the two keys
            // exists.
            val geo = newQuery[GEO_POINT_KEY] ?: newQuery.getValue(GEO_KEY)
            val cityIdMap = mapOf(GEO_KEY to geo)
            val cityId = dishesInteractor.fetchCityIdByLocation(cityIdMap).id
            newQuery[CITY_KEY] = cityId
        } else if (!locationValue.isNullOrBlank()) {
            newQuery[CITY_KEY] = locationValue.filter(Char::isDigit).toString()
        }
        return newQuery
    }

    /**
     * Requires Loaded content, since the cast throws otherwise; for cityId 42 it returns location
     * to "ci42".
     */
    internal fun fetchLocationEntry(): Pair<String, String> {
        val state = state.content as Resource.Loaded<DishScreenWidgetInfo>
        return LOCATION_KEY to "ci${state.data.cityId}"
    }

    /**
     * Lets the caller supply parentSearchTab while the other constructor dependencies are
     * injected.
     */
    @AssistedFactory
    interface Factory {

        fun create(parentSearchTab: ParentSearchTab): DishesStore
    }

    /**
     * Query keys and values shared by the request, filter and location handling above.
     */
    companion object {

        private const val CITY_KEY = "city_id"
        private const val LOCATION_KEY = "location"
        private const val INVALID_LOCATION = "-1"
        private const val GEO_KEY = "geo"
        private const val GEO_POINT_KEY = "geo_point"
    }
}
