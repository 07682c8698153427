/*
 * Backs the all-filters screen of one search tab. It turns that tab's temporary filters from
 * FilterAndSortingInteractor into widgets, passes each widget change back to the interactor, and
 * re-queries the first page of places to show how many match. Collections started in init keep the
 * found count, the widget list and the current sort in step with the interactor.
 * lifecycleStateFlow decides whether a filter change rebuilds the widgets or patches them in
 * place. Each change handler ends in find(), whose generation counter lets only the newest query
 * write results, and the temporary filters are written to and restored from the activity's
 * instance-state bundle.
 */
package restaurant.guru.presentation.screens.filters.all

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.domain.FilterAndSortingInteractor
import restaurant.guru.domain.RestaurantInteractor
import restaurant.guru.domain.entity.Restaurant
import restaurant.guru.domain.entity.Sort
import restaurant.guru.data.model.error.AppException
import restaurant.guru.presentation.activity.shared.LifecycleActivityEvent
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.mapper.places.PlaceFilterToFilterWidgetMapper
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.all.compose.PriceFilterSelector
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterSelector
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterWidgetListener
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.filters.all.state.FilterIntent
import restaurant.guru.presentation.screens.filters.all.state.FilterStoreState
import restaurant.guru.presentation.screens.filters.filter_detail.FilterDetailsScreen
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.filters.models.setNewFilters
import restaurant.guru.presentation.screens.places.shared.OnFiltersChangedEvent
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.filter.FilterUpdater
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.resources.ResourceProvider

/**
 * Хранилище фильтров ресторанов
 */
class FilterStore @AssistedInject constructor(
    private val restaurantInteractor: RestaurantInteractor,
    private val filterAndSortingInteractor: FilterAndSortingInteractor,
    private val placeFilterToFilterWidgetMapper: PlaceFilterToFilterWidgetMapper,
    private val filterUpdater: FilterUpdater,
    private val resourceProvider: ResourceProvider,
    @Assisted
    private val parentSearchTab: ParentSearchTab,
    @Assisted
    private val filtersFound: Int
) : TimeFilterWidgetListener, BaseStore<FilterStoreState>(), FilterIntent {

    companion object {
        /**
         * Bundle key for the language active when the filters were saved; restore compares it with
         * the current default locale language.
         */
        private const val LOCALE_KEY = "LOCALE_KEY"
    }

    /**
     * Forces the first filter emission to build the widget list from scratch, even when the screen
     * is already visible by then.
     */
    private var isScreenFirstTimeVisible = true
    /**
     * Latest sort from the interactor, read by find() at call time; CommonRating applies until the
     * first emission arrives.
     */
    private var sort: PlacesSort = PlacesSort.CustomSort(Sort.CommonRating)
    private var places: List<Restaurant> = emptyList()
    /**
     * Last temporary filters received from the interactor; saveFilters writes this list to the
     * bundle, and restore replaces it.
     */
    private var tFilters: List<PlacesFilters> = emptyList()
    /**
     * True between onLifeCycleReady and onLifeCycleEffectDisposed. Its value is combined with the
     * filter stream to choose between rebuilding and patching the widgets.
     */
    private val lifecycleStateFlow = MutableStateFlow(false)
    /**
     * Incremented by every find() call, so a query can tell whether a newer one has started since
     * it was launched.
     */
    private val findGeneration = AtomicInteger(0)
    /**
     * Includes the tab in the key, so stores for different tabs can write to the same bundle
     * without overwriting each other.
     */
    private val savedKey = "FilterStore${parentSearchTab}"

    init {
        filterAndSortingInteractor
            .subscribeOnPlaceFound(parentSearchTab.ordinal)
            .onStart {
                // Seeds the count passed to the factory before the first emission, so the apply
                // button has a title and enabled state right away.
                state.filtersFound.value = filtersFound
                updateButtonApplyState(filtersFound)
            }
            .onEach {
                state.filtersFound.value = it
                updateButtonApplyState(it)
            }
            .launchIn(viewModelScope)

        intent {
            // collectLatest cancels an unfinished handler when either the visibility or the
            // filters change again. Only the newest pair is processed.
            combine(
                lifecycleStateFlow,
                filterAndSortingInteractor.subscribeOnTempFilters(parentSearchTab.ordinal),
                ::Pair
            ).collectLatest { (isScreenVisible, updatedFilters) ->
                tFilters = updatedFilters
                // Rebuilds the widgets while the screen is not visible and on the very first
                // emission. Once visible, changes are patched into the existing widgets, so they
                // are not recreated while the user interacts with them.
                if (!isScreenVisible || isScreenFirstTimeVisible) {
                    isScreenFirstTimeVisible = false
                    generateWidgets(newFilters = updatedFilters)
                } else {
                    updateWidgetsIfNeed(newFilters = updatedFilters)
                }
            }
        }

        intent {
            filterAndSortingInteractor.subscribeOnSort(parentSearchTab.ordinal)
                .collectLatest {
                    sort = it
                }
        }

        intent {
            // This subscription takes no tab key, unlike the others, so the selector value is
            // shared rather than tied to parentSearchTab.
            filterAndSortingInteractor.subscribeOnPlaceRatingSelector()
                .collectLatest {
                    changePlaceSelector(it)
                }
        }
    }

    override val initialState: FilterStoreState get() = FilterStoreState.INITIAL

    /**
     * Call from the composable's lifecycle effect; the matching dispose call sets the flag back to
     * false.
     */
    fun onLifeCycleReady() {
        lifecycleStateFlow.value = true
    }

    fun onLifeCycleEffectDisposed() {
        lifecycleStateFlow.value = false
    }

    fun onBackClick() {
        intent {
            // Lets the interactor update the tab's temporary filters before the screen is popped;
            // update() also reaches this path after applying.
            filterAndSortingInteractor.updateTempFilters(parentSearchTab.ordinal)
            postSideEffect(CompositeEffect.NavigateUp)
        }
    }

    /**
     * Saves the filters on OnSaveInstanceState and restores them on OnRestoreInstanceState. Any
     * other event goes to the base store.
     */
    override fun obtainSharedEvent(event: SharedEvent) = when (event) {
        is LifecycleActivityEvent.OnSaveInstanceState -> {
            saveFilters(bundle = event.outState)
        }
        is LifecycleActivityEvent.OnRestoreInstanceState -> {
            onRestoreFilters(event.saveInstanceState)
        }
        else -> super.obtainSharedEvent(event)
    }

    // Waits until the widgets have been generated before applying the selector
    private suspend fun changePlaceSelector(newValue: Boolean) {
        // Polls every 100 ms until generateWidgets has filled state.widgets. If widgets never
        // appear, it keeps waiting until its coroutine is cancelled; a newer selector value
        // cancels it through collectLatest.
        if (state.widgets.isNotEmpty()) {
            filterUpdater.invoke(
                widgets = state.widgets,
                newValue = newValue
            )
        } else {
            delay(100)
            changePlaceSelector(newValue)
        }
    }

    /**
     * Queries page 1 with the current temporary filters and sort to refresh the match count. It
     * does not load places into this screen.
     */
    private fun find() {
        // Taken before launching, so each call gets its own number. For example, if calls 1 and 2
        // overlap and call 1's result arrives after call 2 started, 1 != 2 and that result is
        // dropped.
        val generation = findGeneration.incrementAndGet()
        intent {
            restaurantInteractor
                .getPlaces(
                    page = 1,
                    filters = filterAndSortingInteractor.subscribeOnTempFilters(parentSearchTab.ordinal).first(),
                    sort = sort,
                    cacheFilterKey = parentSearchTab.ordinal
                )
                .onStart {
                    // Loading is set by every call, including ones whose results are later
                    // discarded by the generation check.
                    state.resourceState.value = Resource.Loading
                }.catch { exc ->
                    if (exc is AppException) {
                        state.resourceState.value = Resource.Error(
                            error = exc
                        )
                    }
                }.collectLatest {
                    if (generation != findGeneration.get()) return@collectLatest
                    state.resourceState.value = Resource.Loaded(data = Unit)
                    // Stores the count in the interactor for this tab, which can feed the
                    // subscribeOnPlaceFound collector in init as well as the direct updates below.
                    filterAndSortingInteractor.updatePlacesByTempFiltersFound(
                        key = parentSearchTab.ordinal,
                        found = it.restaurantsCount
                    )
                    state.filtersFound.value = it.restaurantsCount
                    updateButtonApplyState(it.restaurantsCount)
                }
        }
    }

    fun onChangeSearchRadius(selector: RadiusFilterSelector) {
        // RadiusNone changes nothing and does not trigger a query.
        if (selector == RadiusFilterSelector.RadiusNone) {
            return
        }
        filterAndSortingInteractor.onDistanceSelectorChanged(
            key = parentSearchTab.ordinal,
            selector = selector
        )
        find()
    }

    fun onChangePrice(price: PriceFilterSelector) {
        // find() runs in the interactor's completion callback, so the query sees the updated price
        // filter.
        filterAndSortingInteractor.changePriceFilter(
            key = parentSearchTab.ordinal,
            keyPlaceFilter = "price_score",
            priceFilterSelector = price
        ) {
            find()
        }
    }

    fun update() {
        // Applies the temporary filters first. The OnFiltersChangedEvent then carries the current
        // pager to the parent tab's places screen.
        filterAndSortingInteractor.applyTempFilters(
            key = parentSearchTab.ordinal
        )
        onBackClick()
        postSharedEvent(
            event = OnFiltersChangedEvent(
                places = places,
                pager = state.pager,
                parentTab = parentSearchTab
            )
        )
    }

    fun onFullClick(key: String) {
        // Opens the full list of options for the filter group identified by key, for the same tab.
        intent {
            val screen = FilterDetailsScreen(
                parentTab = parentSearchTab,
                placeFilterKey = key
            )
            postSideEffect(
                sideEffect = CompositeEffect.Navigate(
                    screen = screen
                )
            )
        }
    }

    override fun onResetAll() {
        // Re-queries only after the interactor reports that the reset is done.
        filterAndSortingInteractor.resetTempFilters(parentSearchTab.ordinal) {
            find()
        }
    }

    override fun onDrinkFilterChange(id: String) {
        // changeTempFilters needs a coroutine. The string key chooses the filter group, and find()
        // runs in its callback once the change is stored.
        viewModelScope.launch {
            filterAndSortingInteractor.changeTempFilters(
                key = parentSearchTab.ordinal,
                keyPlaceFilter = "beverages",
                filterId = id
            ) {
                find()
            }
        }
    }

    override fun onTypeFilterChange(id: String) {
        viewModelScope.launch {
            filterAndSortingInteractor.changeTempFilters(
                key = parentSearchTab.ordinal,
                keyPlaceFilter = "types", filterId = id
            ) {
                find()
            }
        }
    }

    override fun onCuisineFilterChange(id: String) {
        viewModelScope.launch {
            filterAndSortingInteractor.changeTempFilters(
                key = parentSearchTab.ordinal,
                keyPlaceFilter = "cuisines", filterId = id
            ) {
                find()
            }
        }
    }

    override fun onMealFilterChange(id: String) {
        viewModelScope.launch {
            filterAndSortingInteractor.changeTempFilters(
                key = parentSearchTab.ordinal,
                keyPlaceFilter = "dishes", filterId = id
            ) {
                find()
            }
        }
    }

    override fun onFeatureFilterChange(id: String) {
        viewModelScope.launch {
            filterAndSortingInteractor.changeTempFilters(
                key = parentSearchTab.ordinal,
                keyPlaceFilter = "features", filterId = id
            ) {
                find()
            }
        }
    }

    /* TimeFilterWidgetListener */

    override fun onSelectorChanged(selected: TimeFilterSelector) {
        // The time selector and the hour and day handlers below call the interactor synchronously,
        // then query right away.
        filterAndSortingInteractor.onSelectorChanged(
            key = parentSearchTab.ordinal,
            selected = selected
        )
        find()
    }

    override fun onEndHourInTimeChanged(index: Int) {
        filterAndSortingInteractor.onEndHourInTimeChanged(
            key = parentSearchTab.ordinal,
            index = index
        )
        find()
    }

    override fun onStartHourInTimeChanged(index: Int) {
        filterAndSortingInteractor.onStartHourInTimeChanged(
            key = parentSearchTab.ordinal,
            index = index
        )
        find()
    }

    override fun onDaysInTimeChanged(index: Int) {
        filterAndSortingInteractor.onDaysInTimeChanged(
            key = parentSearchTab.ordinal,
            index = index
        )
        find()
    }

    /**
     * Each group's options are sorted so selected ones come first (true before false), then mapped
     * to widgets, which replace state.widgets whole.
     */
    private fun generateWidgets(newFilters: List<PlacesFilters>) {
        intent {
            val widgets = placeFilterToFilterWidgetMapper(
                filters = newFilters.map { filter ->
                    filter.setNewFilters(
                        newFilters = filter.filters()
                            .sortedByDescending {
                                it.isSelected
                            }
                    )
                }
            )
            reduce {
                state.copy(
                    widgets = widgets
                )
            }
        }
    }

    private fun updateWidgetsIfNeed(newFilters: List<PlacesFilters>) {
        // Changes the existing widgets in place from the new filters; state.widgets itself is not
        // reduced here.
        filterUpdater(
            newFilters = newFilters,
            widgets = state.widgets
        )
    }

    private fun updateButtonApplyState(count: Int) {
        // For example, count 5 picks the plural form for quantity 5 and formats it with "5". A
        // count of 0 or less disables the button and shows the no-places title.
        if (count > 0) {
            state.buttonApplyState.value = ButtonLogicalState.ENABLED
            state.buttonApplyTitle.value = resourceProvider.getQuantityString(
                res = R.plurals.restaurants_filter_restaurant_button_counts,
                quantity = count,
                count.toString()
            )
        } else {
            state.buttonApplyState.value = ButtonLogicalState.DISABLED
            state.buttonApplyTitle.value = resourceProvider.getString(
                res = R.string.filter_apply_no_places_title
            )
        }
    }

    private fun saveFilters(bundle: Bundle) {
        val language = Locale.getDefault().language
        // Wraps the filters in a HashMap under the entry "1"; onRestoreFilters reads that same
        // entry back, so the two must match.
        val save = hashMapOf<String, List<PlacesFilters>>(
            "1" to tFilters
        )
        bundle.putSerializable(savedKey, save)
        bundle.putString(LOCALE_KEY, language)
    }

    private fun onRestoreFilters(saveInstanceState: Bundle) {
        // A bundle saved by a store for another tab has no entry under this key and is ignored.
        if (!saveInstanceState.containsKey(savedKey)) {
            return
        }
        // From Android 13 the typed getSerializable overload is used; older versions use the
        // untyped call. Both results are cast to the same map type.
        val filtersData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            saveInstanceState.getSerializable(
                savedKey, HashMap::class.java
            )
        } else {
            saveInstanceState.getSerializable(savedKey)
        } as HashMap<String, List<PlacesFilters>>

        val filters = filtersData["1"] ?: return

        // When the saved language differs from the current one, the saved filters are discarded
        // and the screen closes instead of showing them.
        if (saveInstanceState.getString(LOCALE_KEY) != Locale.getDefault().language) { // Если у нас иной язык
            intent {
                postSideEffect(CompositeEffect.NavigateUp)
            }
            return
        }
        tFilters = filters
        // Builds the widgets from the restored list, then passes it to the interactor together
        // with the count this store was created with. find() then replaces that count with a fresh
        // query.
        generateWidgets(newFilters = tFilters)
        filterAndSortingInteractor.setFiltersAfterProcessKill(
            key = parentSearchTab.ordinal,
            placesFilters = tFilters,
            found = filtersFound
        )
        find()
    }

    /**
     * Dagger supplies the injected dependencies, and the caller passes the tab and the initial
     * count of matching places.
     */
    @AssistedFactory
    interface Factory {
        fun create(parentSearchTab: ParentSearchTab, filtersFound: Int): FilterStore
    }
}
