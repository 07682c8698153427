/*
 * Keeps the search filter state for every search tab, keyed by the tab's index. Each tab has an
 * applied filter list, a temporary list that the filter screen edits, and two replayed "places
 * found" counts. updateFilterByPlacesResponse rebuilds both lists from a search response. The
 * change, reset and on… methods then edit only the temporary list. applyTempFilters copies the
 * temporary list into the applied one, and updateTempFilters copies it back when editing starts
 * again. All four maps are filled once in init, so a tab index outside that range gets an empty
 * fallback flow or a no-op. The distance unit label comes separately from loadInitialFilters.
 */
package restaurant.guru.domain

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import restaurant.guru.R
import restaurant.guru.data.Preferences
import restaurant.guru.data.model.filters.FilterSetClass
import restaurant.guru.data.repository.FilterRepository
import restaurant.guru.domain.entity.Filter
import restaurant.guru.domain.entity.Restaurants
import restaurant.guru.domain.entity.copyFilter
import restaurant.guru.domain.filters.getSetBySelectedCuisine
import restaurant.guru.domain.filters.getSetBySelectedMeal
import restaurant.guru.domain.filters.getSetBySelectedType
import restaurant.guru.location.data.LocationRepository
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.presentation.screens.filters.all.compose.PriceFilterSelector
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterSelector
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.filters.all.models.RadiusFilterSelector
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.filters.models.setNewFilters
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.resources.ResourceProvider

@Singleton
class FiltersInteractor @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val filterRepository: FilterRepository,
    private val locationRepository: LocationRepository,
    private val preferences: Preferences
) {

    /**
     * The unit labels are resolved lazily from resources. km is forced right away, because
     * distanceUnitFlow uses it as its initial value.
     */
    private val mi by lazy { resourceProvider.getString(R.string.mi) }
    private val km by lazy { resourceProvider.getString(R.string.km) }

    private val distanceUnitFlow = MutableStateFlow(km)

    // <tab index, list places filters>
    private val allPlacesFiltersByTab =
        mutableMapOf<Int, MutableStateFlow<List<PlacesFilters>>>()

    // <tab index, list temp places filters>
    private val allPlacesTempFiltersByTab =
        mutableMapOf<Int, MutableStateFlow<List<PlacesFilters>>>()

    // <tab index, found places count>
    private val placesByFiltersFound =
        mutableMapOf<Int, MutableSharedFlow<Int>>()

    // <tab index, found places count>
    private val placesByTempFiltersFound =
        mutableMapOf<Int, MutableSharedFlow<Int>>()

    /**
     * Creates flows for indices 0 until ParentSearchTab.entries.size. The count flows use replay =
     * 1 with DROP_OLDEST, so tryEmit never fails and a late subscriber still receives the last
     * count.
     */
    init {
        for (i in ParentSearchTab.entries.indices) {
            allPlacesFiltersByTab[i] =
                MutableStateFlow(emptyList())
            allPlacesTempFiltersByTab[i] =
                MutableStateFlow(emptyList())
            placesByFiltersFound[i] =
                MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            placesByTempFiltersFound[i] =
                MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        }
    }

    /**
     * Reads the device location only when location is enabled. first() suspends until the location
     * flow emits. Of the response, only distanceName is used: a case-insensitive match with the
     * "mi" label selects miles, and any other value, including an empty one, selects km.
     */
    suspend fun loadInitialFilters() {
        val lat: Double?
        val lng: Double?
        if (locationRepository.inLocationEnable()) {
            val locationInfo = locationRepository.getLocationInfoFlow().first()
            lat = locationInfo.location?.latitude
            lng = locationInfo.location?.longitude
        } else {
            lat = null
            lng = null
        }

        val response = filterRepository.filters(lat, lng)
        if (response.distanceName.contentEquals(mi, true)) {
            distanceUnitFlow.value = mi
        } else {
            distanceUnitFlow.value = km
        }
    }

    /**
     * Exposes the unit as read-only, so only loadInitialFilters can change it.
     */
    fun subscribeOnDistanceUnit(): Flow<String> = distanceUnitFlow.asStateFlow()

    /**
     * Replaces the applied list with the temporary one. If the temporary flow is missing, the
     * applied list becomes empty; if the applied flow is missing, nothing changes. onComplete runs
     * synchronously in every case.
     */
    fun applyTempFilters(key: Int, onComplete: () -> Unit = {}) {
        allPlacesFiltersByTab[key]?.update {
            allPlacesTempFiltersByTab[key]?.value ?: emptyList()
        }
        onComplete()
    }

    /**
     * For an unknown key a fresh flow is returned but never stored, so it emits an empty list once
     * and never updates.
     */
    fun subscribeOnFilters(key: Int): Flow<List<PlacesFilters>> =
        allPlacesFiltersByTab[key] ?: MutableStateFlow(emptyList())

    fun subscribeOnTempFilters(key: Int): Flow<List<PlacesFilters>> =
        allPlacesTempFiltersByTab[key] ?: MutableStateFlow(emptyList())

    /**
     * For an unknown key the fallback emits 0 once and never changes.
     */
    fun subscribeOnTempFound(key: Int): Flow<Int> =
        placesByTempFiltersFound[key] ?: MutableStateFlow(0)

    /**
     * Restarts editing from the applied state: the temporary list is overwritten with the applied
     * list. The temporary count is then set from the applied count. firstOrNull on the replayed
     * shared flow returns its cached value or suspends until one is emitted. 0 is emitted when the
     * tab has no applied count flow.
     */
    suspend fun updateTempFilters(key: Int) {
        allPlacesTempFiltersByTab[key]?.update {
            allPlacesFiltersByTab[key]?.value ?: emptyList()
        }
        placesByTempFiltersFound[key]?.let { flow ->
            placesByFiltersFound[key]?.let { placesFound ->
                placesFound.firstOrNull()?.let {
                    flow.tryEmit(it)
                }
            } ?: flow.tryEmit(0)
        }
    }

    /**
     * Works on the applied list, not the temporary one. An empty list gets the distance group
     * added as its only element. A non-empty list has the group with the same key replaced; if no
     * group has that key, the list stays unchanged.
     */
    fun setDistanceFilter(key: Int, filter: PlacesFilters.Distance) {
        allPlacesFiltersByTab[key]?.update {
            it.toMutableList().apply {
                if (isNotEmpty()) {
                    val index = indexOfFirst { it.key.contentEquals(filter.key) }
                    if (-1 != index) {
                        this[index] = filter
                    }
                } else {
                    add(filter)
                }
            }.toList()
        }
    }

    /**
     * Calls reset() on every group in the temporary list. Group order and count stay the same,
     * then onComplete runs.
     */
    fun resetTempFilters(key: Int, onComplete: () -> Unit) {
        allPlacesTempFiltersByTab[key]?.update { list ->
            list.map { it.reset() }
        }
        onComplete()
    }

    /**
     * Resets one temporary group by key. The keys "dishes", "types" and "cuisines" map to a set
     * class. If the first Set group has selected items whose ids match sets of that class stored
     * in preferences, the whole Set group is emptied.
     */
    fun resetTempSubFilter(key: Int, keyPlaceFilter: String, onComplete: () -> Unit) {
        allPlacesTempFiltersByTab[key]?.update { oldList ->
            val list = oldList.toMutableList()

            val index = list.indexOfFirst { placeFilter ->
                placeFilter.key.contentEquals(keyPlaceFilter)
            }

            val indexSet = list.indexOfFirst { placeFilter ->
                null != (placeFilter as? PlacesFilters.Set)
            }

            val selected = when (keyPlaceFilter) {
                "dishes" -> FilterSetClass.Meal
                "types" -> FilterSetClass.Type
                "cuisines" -> FilterSetClass.Cuisine
                else -> null
            }

            // Only a key that maps to a set class, together with an existing Set group, leads to
            // the Set check below.
            val currentSet = selected?.let {
                if (-1 != indexSet) list[indexSet] else null
            }

            // Clear the set filter when a selected set belongs to the reset filter
            if (null != currentSet) {
                // Set ids are compared as strings with it.id.toString() from the stored sets.
                val ids = currentSet.selectedList.map { it.id }
                if (ids.isNotEmpty()) {
                    val sets = preferences.filters.sets
                    sets.filter {
                        ids.contains(it.id.toString())
                    }.also { selectedSet ->
                        if (selectedSet.any { it.setClass == selected }) {
                            list[indexSet] = PlacesFilters.Set(emptyList())
                        }
                    }
                }
            }

            // When no group matches keyPlaceFilter, the untouched oldList is returned. In that
            // case the Set clearing above is not kept either.
            if (-1 != index) {
                list[index] = list[index].reset()
                list
            } else oldList
        }
        onComplete()
    }

    /**
     * Toggles one item in a temporary group and keeps the Set group consistent with the new
     * selection. The method returns without calling onComplete when the tab has no temporary flow
     * or no group has the key. The list is copied first and written back in a single update at the
     * end.
     */
    suspend fun changeTempFilters(
        key: Int,
        keyPlaceFilter: String,
        filterId: String,
        onComplete: () -> Unit
    ) {
        val oldList = allPlacesTempFiltersByTab[key]?.value?.toMutableList() ?: return

        val indexPlaceFilter = oldList.indexOfFirst {
            it.key == keyPlaceFilter
        }

        if (-1 == indexPlaceFilter) return

        val oldPlaceFilter = oldList[indexPlaceFilter]
        val oldFilters = oldPlaceFilter.filters().toMutableList()
        val indexFilter = oldFilters.indexOfFirst {
            it.id == filterId
        }
        val oldFilter = oldFilters[indexFilter]
        // Types are single-select; the filter with an empty id stands for no type
        if (oldFilter is Filter.FilterTypes) {
            if (oldFilter.isSelected && oldFilter.id == "") {
                return
            } else {
                if (oldFilter.isSelected) {
                    oldFilters.map {
                        it.copyFilter(it.id == "")
                    }.also { newFilters ->
                        oldFilters.clear()
                        oldFilters.addAll(newFilters)
                    }
                } else {
                    oldFilters.map {
                        it.copyFilter(false)
                    }.also { newFilters ->
                        oldFilters.clear()
                        oldFilters.addAll(newFilters)
                    }
                    oldFilters[indexFilter] = oldFilter.copyFilter(
                        isSelected = true
                    )
                }
            }
        } else {
            // Every group other than types simply flips the tapped item's isSelected.
            oldFilters[indexFilter] = oldFilter.copyFilter(
                isSelected = !oldFilter.isSelected
            )
        }
        // Despite its name, cuisineIds holds the ids of every item in the Set group, whatever
        // their kind.
        var cuisineIds = listOf<String>()

        val placeFilterSet = oldList.firstOrNull { oldPlace ->
            oldPlace as? PlacesFilters.Set != null
        }?.also {
            cuisineIds = it.filters().map { set ->
                set.id
            }
        }

        // Update the set filter for the set that matches the filters selected before the change
        if (null != placeFilterSet) {
            // This suspends on the repository. Only the fetched sets that are already present in
            // the Set group are considered.
            val responseSets = filterRepository.fetchFilters()
            val filtersSets = responseSets.sets.filter { filter ->
                filter.id.toString() in cuisineIds
            }

            // setIds is built from oldPlaceFilter, that is, from the selection before this toggle.
            // For types, only the first selected id is used, or "" when none is selected.
            val setIds = when (keyPlaceFilter) {
                "cuisines" -> oldPlaceFilter.filters().filter { it.isSelected }.map {
                    getSetBySelectedCuisine(it.id, filtersSets)
                }.flatten()

                "types" -> getSetBySelectedType(
                    oldPlaceFilter.filters().firstOrNull { it.isSelected }?.id ?: "",
                    filtersSets
                )

                "dishes" -> oldPlaceFilter.filters().filter { it.isSelected }.map {
                    getSetBySelectedMeal(it.id, filtersSets)
                }.flatten()

                else -> listOf<Int>()
            }.toSet()

            // Only the first fetched set whose id is in setIds is handled. The Set group is
            // rebuilt and written to the first Set index in oldList.
            filtersSets.firstOrNull { set ->
                setIds.contains(set.id)
            }?.let { set ->
                when (keyPlaceFilter) {
                    "types" -> {
                        PlacesFilters.Set(placeFilterSet.filters().toMutableList().apply {
                            removeIf {
                                it.id == set.id.toString()
                            }
                        }).also {
                            oldList.indexOfFirst { item ->
                                null != item as? PlacesFilters.Set
                            }.also { index ->
                                if (index != -1) {
                                    oldList[index] = it
                                }
                            }
                        }
                    }

                    "cuisines" -> {
                        // For example, take a set with cuisines ["1","2"] and "2" just deselected.
                        // selectedIds is then ["1"], not every cuisine is selected, so the set is
                        // removed. If both are still selected, the Set group keeps it.
                        val selectedIds = oldFilters.filter {
                            it.isSelected
                        }.map {
                            it.id
                        }
                        PlacesFilters.Set(placeFilterSet.filters().toMutableList().apply {
                            if (
                                !(set.cuisines ?: emptyList()).all {
                                    it in selectedIds
                                }
                            ) {
                                removeIf {
                                    it.id == set.id.toString()
                                }
                            }
                        }).also {
                            oldList.indexOfFirst { item ->
                                null != item as? PlacesFilters.Set
                            }.also { index ->
                                if (index != -1) {
                                    oldList[index] = it
                                }
                            }
                        }
                    }

                    "dishes" -> {
                        // Same rule as cuisines, checked against the set's meals. A null meals
                        // list counts as empty, so all() is true and the set stays.
                        val selectedIds = oldFilters.filter { filter ->
                            filter.isSelected
                        }.map { filter ->
                            filter.id
                        }
                        PlacesFilters.Set(placeFilterSet.filters().toMutableList().apply {
                            if (
                                !(set.meals ?: emptyList()).all {
                                    it in selectedIds
                                }
                            ) {
                                removeIf {
                                    it.id == set.id.toString()
                                }
                            }
                        }).also {
                            oldList.indexOfFirst { item ->
                                null != item as? PlacesFilters.Set
                            }.also { index ->
                                if (index != -1) {
                                    oldList[index] = it
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }

        // The changed group is written after any Set edit. Both edits reach the temporary flow
        // together in the update below.
        oldList[indexPlaceFilter] = oldPlaceFilter.setNewFilters(oldFilters)
        // The update ignores the current value and writes the list built from the snapshot taken
        // at the start of this call.
        allPlacesTempFiltersByTab[key]?.update {
            oldList
        }
        onComplete()
    }

    /**
     * Replaces the temporary group whose key matches the given group's key. An unknown key leaves
     * the list unchanged, but onComplete still runs.
     */
    fun changeSpecificTempFilter(key: Int, placesFilters: PlacesFilters, onComplete: () -> Unit) {
        allPlacesTempFiltersByTab[key]?.update {
            val list = it.toMutableList()
            val index = list.indexOfFirst { oldFilters ->
                oldFilters.key.contentEquals(placesFilters.key)
            }
            if (index != -1) {
                list[index] = placesFilters
                list.toList()
            } else it
        }
        onComplete()
    }


    /**
     * Toggles one price selector inside the temporary group with this key. For example, selected
     * [A]: tapping A gives [], and tapping B gives [A, B]. The cast assumes that the group with
     * this key is a Price group.
     */
    fun changePriceFilter(
        key: Int,
        keyPlaceFilter: String,
        priceFilterSelector: PriceFilterSelector,
        onComplete: () -> Unit
    ) {
        allPlacesTempFiltersByTab[key]?.update {
            val list = it.toMutableList()
            val index = list.indexOfFirst { list ->
                list.key.contentEquals(keyPlaceFilter)
            }
            if (index != -1) {
                val itemPriceFilter = (list[index] as PlacesFilters.Price)
                val selected = itemPriceFilter.selected.toMutableList()
                if (selected.contains(priceFilterSelector)) selected.remove(priceFilterSelector)
                else selected.add(priceFilterSelector)
                list[index] = itemPriceFilter.copy(
                    selected = selected
                )
                list
            } else it
        }

        onComplete()
    }

    /**
     * Applies a search response to a tab. Both found counts receive pager.found first, even when
     * the tab has no applied list, which makes the method return early.
     */
    fun updateFilterByPlacesResponse(key: Int, restaurants: Restaurants) {
        placesByTempFiltersFound[key]?.tryEmit(restaurants.pager.found)
        placesByFiltersFound[key]?.tryEmit(restaurants.pager.found)

        val placesFilters = allPlacesFiltersByTab[key]?.value ?: return

        val meals = restaurants.meals
        val hiddenMeals = restaurants.hiddenMeals
        val features = restaurants.features
        val types = restaurants.types
        val drinks = restaurants.drinks
        val cuisines = restaurants.cuisines

        val restaurantSets = restaurants.sets
        val grid = restaurants.grid
        val serverDistance = restaurants.distance
        // A unit name containing "mil", in any case, selects the "mi" label; anything else selects
        // "km".
        val distanceUnitName = if (restaurants.distanceUnit.contains("mil", true))
            resourceProvider.getString(R.string.mi) else resourceProvider.getString(R.string.km)

        // When no rating group exists, a new unselected one is made.
        val oldRatingFilters =
            placesFilters.firstOrNull { null != (it as? PlacesFilters.Ratings) }
                ?.let { it as PlacesFilters.Ratings }
                ?: PlacesFilters.Ratings(selected = false)

        val oldTimeFilter = placesFilters.firstOrNull { null != (it as? PlacesFilters.Time) }
            ?.let { filter ->
                filter as PlacesFilters.Time
            } ?: PlacesFilters.Time()

        val oldPriceFilter = placesFilters.firstOrNull { (it as? PlacesFilters.Price) != null }
            ?.let { filter ->
                filter as PlacesFilters.Price
            } ?: PlacesFilters.Price(emptyList())

        // The groups always come in this order: ratings, distance, price, time, types, kitchen,
        // dishes, beverages, features, set, grid. Eleven groups in all.
        val list = listOf(
            oldRatingFilters,
            getDistanceFilter(serverDistance, key, distanceUnitName),
            oldPriceFilter,
            oldTimeFilter,
            PlacesFilters.Types(types),
            PlacesFilters.Kitchen(cuisines),
            PlacesFilters.Dishes(
                filters = meals,
                hidden = hiddenMeals
            ),
            PlacesFilters.Beverages(drinks),
            PlacesFilters.Features(features),
            PlacesFilters.Set(restaurantSets),
            PlacesFilters.Grid(grid)
        )

        // The applied and temporary lists both get the same list, so any pending temporary edits
        // are discarded.
        allPlacesFiltersByTab[key]?.update {
            list
        }


        allPlacesTempFiltersByTab[key]?.update {
            list
        }
    }

    /**
     * Resets every applied group, then puts the given distance group back through
     * setDistanceFilter. If the applied list was empty, the distance becomes its only group.
     */
    fun resetFilters(key: Int, distance: PlacesFilters.Distance) {
        allPlacesFiltersByTab[key]?.update { list ->
            list.map { it.reset() }
        }
        setDistanceFilter(key, distance)
    }

    fun resetFilters(key: Int) {
        allPlacesFiltersByTab[key]?.update { list ->
            list.map { it.reset() }
        }
    }

    /**
     * Runs only when the location is null. Then, in every tab, an applied Distance group whose
     * selection is UserPoint is switched to the city from IP data. The indices of the changed tabs
     * are passed to onComplete. With a location present, nothing changes and the set passed on is
     * empty.
     */
    fun resetGeoIfGeoParametersDisable(
        info: LocationInfo,
        onComplete: (keys: Set<Int>) -> Unit
    ) {
        val keys = mutableSetOf<Int>()
        allPlacesFiltersByTab.forEach { (k, flow) ->
            flow.update { oldList ->
                if (info.location == null) {
                    val list = oldList.toMutableList()
                    val index = list.indexOfFirst { list ->
                        null != (list as? PlacesFilters.Distance)
                    }
                    if (-1 != index) {
                        val oldDistance = list[index] as PlacesFilters.Distance
                        if (oldDistance.selected is DistanceFilter.UserPoint) {
                            list[index] = oldDistance.copy(
                                selected = DistanceFilter.City(
                                    name = info.cityByIpData.name,
                                    id = info.cityByIpData.cityId,
                                    location = info.cityByIpData.location
                                )
                            )
                            keys.add(k)
                        }
                        list.toList()
                    } else oldList
                } else oldList
            }
        }
        onComplete(keys)
    }

    /**
     * Builds the distance group from the tab's applied list. A distance of -1 keeps the radius of
     * the current selection. Any other value picks the RadiusFilterSelector entry with exactly
     * that radius. If nothing is found, RadiusNone is used.
     */
    private fun getDistanceFilter(
        distance: Int,
        key: Int,
        unit: String
    ): PlacesFilters.Distance {
        val list = allPlacesFiltersByTab[key]?.value ?: emptyList()

        val radiusSelector = if (distance == -1) {
            (list.firstOrNull { null != (it as? PlacesFilters.Distance) } as? PlacesFilters.Distance)?.selected?.radius
        } else RadiusFilterSelector.entries.firstOrNull { it.radius == distance }

        val radius = radiusSelector ?: RadiusFilterSelector.RadiusNone

        // Without an applied Distance group, a default PlacesFilters.Distance() supplies the
        // selection kind.
        val oldDistance =
            (list.firstOrNull { null != (it as? PlacesFilters.Distance) } as? PlacesFilters.Distance)
                ?: PlacesFilters.Distance()

        // The selection kind (city, mall, metro and so on) is kept and only the radius is
        // replaced. Any other subtype is returned unchanged.
        val filterDistance = when (val filter = oldDistance.selected) {
            is DistanceFilter.City -> filter.copy(radius = radius)
            is DistanceFilter.Mall -> filter.copy(radius = radius)
            is DistanceFilter.MapPoint -> filter.copy(radius = radius)
            is DistanceFilter.Metro -> filter.copy(radius = radius)
            is DistanceFilter.None -> filter.copy(radius)
            is DistanceFilter.OtherLocation -> filter.copy(radius = radius)
            is DistanceFilter.UserPoint -> filter.copy(radius = radius)
            else -> filter
        }

        // The unit label is always overwritten with the one derived from the response.
        return oldDistance.copy(filterDistance, unit = unit)
    }

    /**
     * Without a device location, the distance group is built from the IP-derived city. With a
     * location, a UserPoint is used. Both use Radius5000.
     */
    private fun getDistanceFilter(locationInfo: LocationInfo): PlacesFilters.Distance {
        return if (locationInfo.location == null) {
            PlacesFilters.Distance(
                DistanceFilter.City(
                    name = locationInfo.cityByIpData.name,
                    id = locationInfo.cityByIpData.cityId,
                    location = locationInfo.cityByIpData.location,
                    radius = RadiusFilterSelector.Radius5000
                )
            )
        } else {
            PlacesFilters.Distance(
                DistanceFilter.UserPoint(
                    radius = RadiusFilterSelector.Radius5000,
                    location = locationInfo.location
                )
            )
        }
    }

    /**
     * Replaces the tab's applied list with exactly two groups: the location-based distance and a
     * Set group holding one preselected item.
     */
    fun setInitialFiltersForBestTab(key: Int, locationInfo: LocationInfo) {
        allPlacesFiltersByTab[key]?.update {
            val newList = mutableListOf<PlacesFilters>()
            newList.add(getDistanceFilter(locationInfo))
            newList.add(PlacesFilters.Set(listOf(Filter.FilterSet("5","",0, true))))
            newList
        }
    }

    /**
     * Replaces the applied list with only the location-based distance group.
     */
    fun setInitialDistanceFilter(key: Int, locationInfo: LocationInfo) {
        allPlacesFiltersByTab[key]?.update {
            listOf(getDistanceFilter(locationInfo))
        }
    }

    /**
     * Changes the radius of the first temporary Distance group through selectRadius. Without a
     * Distance group, the list is unchanged.
     */
    fun onDistanceSelectorChanged(
        key: Int,
        selector: RadiusFilterSelector
    ) {
        allPlacesTempFiltersByTab[key]?.update {
            val list = it.toMutableList()
            val index = list.indexOfFirst { tempFilter ->
                tempFilter is PlacesFilters.Distance
            }
            if (index != -1) {
                val distance = (list[index] as PlacesFilters.Distance)
                list[index] = distance.copy(
                    selected = distance.selected.selectRadius(selector)
                )
                list.toList()
            } else it
        }
    }

    /**
     * An equal selector returns the same list. StateFlow does not emit when the value is
     * unchanged, so collectors see no update.
     */
    fun onSelectorChanged(key: Int, selected: TimeFilterSelector) {
        allPlacesTempFiltersByTab[key]?.update {
            val list = it.toMutableList()
            val index = list.indexOfFirst { tempFilter ->
                tempFilter is PlacesFilters.Time
            }
            if (index != -1) {
                val oldTimeFilter = (list[index] as PlacesFilters.Time)
                if (oldTimeFilter.selected != selected) {
                    list[index] = oldTimeFilter.copy(
                        selected = selected
                    )
                    list.toList()
                } else it
            } else it
        }
    }

    /**
     * Acts only when a Time group's selection is TimeFilterSelector.Current. An unchanged end
     * index returns the same list.
     */
    fun onEndHourInTimeChanged(key: Int, newIndex: Int) {
        allPlacesTempFiltersByTab[key]?.update {
            val list = it.toMutableList()
            val index = list.indexOfFirst { tempFilter ->
                tempFilter is PlacesFilters.Time && tempFilter.selected is TimeFilterSelector.Current
            }
            if (index != -1) {
                val oldTimeFilter = (list[index] as PlacesFilters.Time)
                val oldSelector =
                    (oldTimeFilter.selected as TimeFilterSelector.Current)
                if (newIndex != oldSelector.endHourIndex) {
                    list[index] = oldTimeFilter.copy(
                        selected = oldSelector.copy(
                            endHourIndex = newIndex
                        )
                    )
                    list.toList()
                } else it
            } else it
        }
    }

    /**
     * Same rule as for the end hour, applied to startHourIndex.
     */
    fun onStartHourInTimeChanged(key: Int, newIndex: Int) {
        allPlacesTempFiltersByTab[key]?.update {
            val list = it.toMutableList()
            val index = list.indexOfFirst { tempFilter ->
                tempFilter is PlacesFilters.Time && tempFilter.selected is TimeFilterSelector.Current
            }
            if (index != -1) {
                val oldTimeFilter = (list[index] as PlacesFilters.Time)
                val oldSelector =
                    (oldTimeFilter.selected as TimeFilterSelector.Current)
                if (newIndex != oldSelector.startHourIndex) {
                    list[index] = oldTimeFilter.copy(
                        selected = oldSelector.copy(
                            startHourIndex = newIndex
                        )
                    )
                    list.toList()
                } else it
            } else it
        }
    }

    /**
     * Same rule applied to dayIndex. Any other time selector kind leaves the list unchanged.
     */
    fun onDaysInTimeChanged(key: Int, newIndex: Int) {
        allPlacesTempFiltersByTab[key]?.update {
            val list = it.toMutableList()
            val index = list.indexOfFirst { tempFilter ->
                tempFilter is PlacesFilters.Time && tempFilter.selected is TimeFilterSelector.Current
            }
            if (index != -1) {
                val oldTimeFilter = (list[index] as PlacesFilters.Time)
                val oldSelector =
                    (oldTimeFilter.selected as TimeFilterSelector.Current)
                if (newIndex != oldSelector.dayIndex) {
                    list[index] = oldTimeFilter.copy(
                        selected = oldSelector.copy(
                            dayIndex = newIndex
                        )
                    )
                    list.toList()
                } else it
            } else it
        }
    }

    /**
     * Resets only the temporary group with this key. Unlike resetTempSubFilter, the Set group is
     * left alone.
     */
    fun onResetTimeFilter(key: Int, keyPlaceFilter: String) {
        allPlacesTempFiltersByTab[key]?.update {
            val list = it.toMutableList()
            val index = list.indexOfFirst { tempFilter ->
                tempFilter.key.contentEquals(keyPlaceFilter)
            }
            if (index != -1) {
                val oldFilter = list[index].reset()
                list[index] = oldFilter
                list.toList()
            } else it
        }
    }

    /**
     * Only the temporary count changes, so the applied count still holds the last search result.
     */
    fun updatePlacesByTempFiltersFound(key: Int, found: Int) {
        placesByTempFiltersFound[key]?.tryEmit(found)
    }

    /**
     * Merges both counts for one tab, so a subscriber sees the replayed value of each. getValue
     * throws NoSuchElementException for a key that init did not create.
     */
    fun subscribePlaceFound(key: Int): Flow<Int> = merge(
        placesByFiltersFound.getValue(key),
        placesByTempFiltersFound.getValue(key)
    )

    /**
     * Sets both counts and both lists at once, so the applied and temporary states match after a
     * reset.
     */
    fun setFiltersAfterReset(key: Int, placesFilters: List<PlacesFilters>, found: Int) {
        placesByTempFiltersFound[key]?.tryEmit(found)
        placesByFiltersFound[key]?.tryEmit(found)

        allPlacesFiltersByTab[key]?.update {
            placesFilters
        }


        allPlacesTempFiltersByTab[key]?.update {
            placesFilters
        }
    }
}
