/*
 * Runs a map screen where the user picks a point: it settles a starting location, loads places
 * within the chosen radius around it, and hands the chosen point back before navigating up. On
 * creation it either restores location and zoom from a previous MapWidgetInfo or geodetects a
 * location, and then loads places. Each change of location or radius is written to state through
 * an Orbit intent, followed by update, which reloads places for the current state. Map type and
 * distance unit are written straight into holders inside state rather than through reduce.
 */
package restaurant.guru.presentation.screens.map.point

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.common.map.GuruMapMarker
import restaurant.guru.domain.FiltersInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.entity.Sort
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.models.MapWidgetInfo
import restaurant.guru.presentation.screens.places.shared.MapPointResult
import restaurant.guru.presentation.screens.places.shared.OnFiltersPointSelectedEvent
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource
import timber.log.Timber

class PointStore @AssistedInject constructor(
    private val restaurantInteractor: RestaurantInteractor,
    private val filtersInteractor: FiltersInteractor,
    @Assisted private val result: MapPointResult,
    @Assisted private val parentTab: ParentSearchTab,
    @Assisted private val prevInfo: MapWidgetInfo?
) : BaseStore<PointStoreState>() {

    /**
     * Supplies the three assisted arguments at runtime, while the interactors come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(result: MapPointResult, parentTab: ParentSearchTab, prevInfo: MapWidgetInfo?): PointStore
    }

    override val initialState: PointStoreState
        get() = PointStoreState.INITIAL

    /**
     * A Channel created with no capacity is a rendezvous channel, so the trySend in cameraReady
     * only delivers if a collector is already waiting.
     */
    val movePlaceEvent = Channel<Unit>()

    init {
        // When prevInfo is present, update runs only after the restoring intent's job completes,
        // so the query uses the restored location rather than the initial one.
        when (prevInfo) {
            null -> init()
            else -> intent { reduce { state.copy(location = prevInfo.location, zoom = prevInfo.zoom) } }.invokeOnCompletion { update() }
        }
        // Collected for the life of viewModelScope; each emitted unit is written directly into
        // state.unitState.
        filtersInteractor.subscribeOnDistanceUnit()
            .onEach { state.unitState.value = it }
            .launchIn(viewModelScope)
    }

    fun init() {
        intent {
            loadAsResource(
                restaurantInteractor.geodetect(),
                // Prefer the precise location, fall back to the city detected by IP
                { geodetectInfo -> geodetectInfo?.location ?: geodetectInfo?.cityByIpData?.location }
            ) { _, resource ->
                if (resource is Resource.Loaded) {
                    // Only a loaded result changes anything, and a null location there calls
                    // showSomeWrong; the location is applied in a separate nested intent.
                    resource.data?.let { location ->
                        intent { reduce { state.copy(location = location) } }
                    } ?: showSomeWrong()
                }
                // Returning state unchanged here, because the location is written by the nested
                // intent above.
                state
            }
            // Runs after loadAsResource returns, inside the same intent, and reloads places for
            // whatever location state then holds.
            update()
        }
    }

    fun cameraReady() {
        intent {
            reduce { state.copy(isCameraReady = true) }
        }
        // Sent after the intent is started, to tell the UI that it may now move the camera to the
        // place.
        movePlaceEvent.trySend(Unit)
    }

    fun onBackClick(): Job = intent {
        postSideEffect(CompositeEffect.NavigateUp)
    }

    fun updatePosition(location: Location) {
        intent {
            // The reduce comes before update within one intent, so update reads the new location.
            reduce { state.copy(location = location) }
            update()
        }
    }

    /**
     * Requests places through one MapPoint distance filter built from the current radius and
     * location, sorted by common rating. The cache key is the parent tab's ordinal.
     */
    private fun update() {
        intent {
            loadAsResource(
                restaurantInteractor.getPlaces(
                    1,
                    1000,
                    listOf(PlacesFilters.Distance(DistanceFilter.MapPoint(
                        radius = state.radius,
                        location = state.location
                    ))),
                    PlacesSort.CustomSort(Sort.CommonRating),
                    cacheFilterKey = parentTab.ordinal,
                ),
                { restaurants -> restaurants }
            ) { _, resource ->
                when (resource) {
                    is Resource.Loading -> state

                    is Resource.Loaded -> {
                        state.copy(
                            places = resource.data.places
                        )
                    }

                    is Resource.Error -> {
                        // An error is logged and the previous places are kept.
                        Timber.e(resource.error)
                        state
                    }
                }
            }
        }
    }

    fun onChangeRadius(radius: RadiusFilterSelector) {
        intent {
            // As in updatePosition, the radius is stored first so the reload uses it.
            reduce { state.copy(radius = radius) }
            update()
        }
    }

    fun showBottomSheet(bottomSheetState: PointBottomSheetState) {
        intent {
            reduce { state.copy(bottomSheetState = bottomSheetState) }
        }
    }

    fun onMapTypeSelect(mapType: AbstractMapView.MapType) {
        // Written directly rather than through an intent, so no reduce takes place.
        state.mapType.value = mapType
    }

    fun saveZoom(zoomNew: Float) {
        intent {
            reduce { state.copy(zoom = zoomNew) }
        }
    }

    fun onMapMarkerClick(marker: GuruMapMarker) {
        // Tag 1 marks the user's own position marker
        if (marker.markerTag == 1) {
            applyUserPosition()
        }
    }

    private fun applyUserPosition() {
        // The event carries the current location, radius and zoom together with the result and
        // parentTab given at creation. Navigating up follows 400 ms later in the same coroutine,
        // so it always comes after the event is posted.
        viewModelScope.launch {
            postSharedEvent(
                OnFiltersPointSelectedEvent(
                    location = state.location,
                    state = result,
                    parentTab = parentTab,
                    radius = state.radius,
                    zoom = state.zoom,
                )
            )
            delay(400)
            onBackClick()
        }
    }
}
