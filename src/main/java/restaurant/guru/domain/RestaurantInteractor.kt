/*
 * Builds flows of restaurant data for the presentation layer: single places, paged lists, places
 * from a notification or a raw query, and wishlist changes. It also relays one-shot screen events
 * through state flows. Paged responses become `Restaurants` through `toDashboard`, which pairs
 * each filter group in the stored preference `Filters` with the per-tab cached filter model in
 * `cacheFilterByTab`. The cached model decides which options appear, and the response's current
 * filter decides which options are selected. Wishlist calls report each successful change on a
 * shared flow, which other screens can collect.
 */
package restaurant.guru.domain

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import restaurant.guru.R
import restaurant.guru.data.Preferences
import restaurant.guru.data.model.RestaurantsApiModel
import restaurant.guru.data.model.RestaurantsFiltersApiModel
import restaurant.guru.data.repository.FilterRepository
import restaurant.guru.data.repository.NotificationRepository
import restaurant.guru.data.repository.RestaurantRepository
import restaurant.guru.data.repository.WishlistRepository
import restaurant.guru.domain.entity.FavoriteChange
import restaurant.guru.domain.entity.Filter
import restaurant.guru.domain.entity.Filters
import restaurant.guru.domain.entity.Place
import restaurant.guru.domain.entity.Restaurant
import restaurant.guru.domain.entity.Restaurants
import restaurant.guru.domain.entity.RestaurantsPager
import restaurant.guru.domain.entity.toFilters
import restaurant.guru.domain.entity.toRestaurantPager
import restaurant.guru.domain.filters.getCuisinesBySelectedSet
import restaurant.guru.domain.filters.getMealsBySelectedSet
import restaurant.guru.domain.filters.getTypesBySelectedSet
import restaurant.guru.domain.mapper.restaurants.RestaurantsFullApiToRestaurant
import restaurant.guru.location.data.LocationRepository
import restaurant.guru.location.domain.model.Location
import restaurant.guru.location.domain.model.LocationInfo
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.filters.models.toQueryMap
import restaurant.guru.presentation.screens.places.shared.OnSuggestFilterEvent
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.utils.coroutines.singleFlow
import restaurant.guru.utils.resources.ResourceProvider

/**
 * Being a singleton, the event flows and `cacheFilterByTab` are shared by every class that injects
 * this interactor.
 */
@Singleton
class RestaurantInteractor @Inject constructor(
    private val restaurantRepository: RestaurantRepository,
    private val wishlistRepository: WishlistRepository,
    internal val filterAndSortingInteractor: FilterAndSortingInteractor,
    private val filtersRepository: FilterRepository,
    private val locationRepository: LocationRepository,
    private val resourceProvider: ResourceProvider,
    private val restaurantsFullApiToRestaurant: RestaurantsFullApiToRestaurant,
    internal val preferences: Preferences,
    private val gson: Gson,
    private val notificationRepository: NotificationRepository,
) {

    /**
     * Filter builders below read this map by tab key. When the key is missing or maps to null,
     * every key set they compare against is empty, so each group keeps only its fixed leading
     * entries.
     */
    internal val cacheFilterByTab =
        HashMap<Int, RestaurantsFiltersApiModel?>() // key filter, filter

    /**
     * Replay 0 and an extra buffer of 1. Collectors see only changes emitted after they subscribe.
     * With no collectors, `tryEmit` drops the change.
     */
    private val _favoriteChangedProducer = MutableSharedFlow<FavoriteChange>(0, 1)
    /**
     * These StateFlows hold an event until it is reset to null. Any new collector still receives a
     * pending event. Sending a value equal to the current one emits nothing, because StateFlow
     * conflates equal values.
     */
    private val _showSimilarEvent = MutableStateFlow<Location?>(null)
    private val _showPlacesByRank = MutableStateFlow<OnSuggestFilterEvent?>(null)
    private val _showPlacesByGroup = MutableStateFlow<OnSuggestFilterEvent?>(null)

    //region events
    fun subscribeOnSimilarEvent() = _showSimilarEvent.filterNotNull()

    /**
     * Clearing to null stops later collectors from seeing the same location again; `filterNotNull`
     * hides the null itself.
     */
    fun resetSimilar() {
        _showSimilarEvent.value = null
    }

    fun sendSimilar(location: Location) {
        _showSimilarEvent.value = location
    }

    fun subscribeOnPlaceByRank(): Flow<OnSuggestFilterEvent> = _showPlacesByRank.filterNotNull()

    fun subscribeOnGroup(): Flow<OnSuggestFilterEvent> = _showPlacesByGroup.filterNotNull()

    fun resetSuggestByRank() {
        _showPlacesByRank.value = null
    }

    fun resetSuggestByGroup() {
        _showPlacesByGroup.value = null
    }

    fun sendSuggestByRank(event: OnSuggestFilterEvent) {
        _showPlacesByRank.value = event
    }

    fun sendSuggestByGroup(event: OnSuggestFilterEvent) {
        _showPlacesByGroup.value = event
    }

    /**
     * Parses the city JSON that is stored in preferences into a `Place` on every call; nothing is
     * cached here.
     */
    fun city(): Place = gson.fromJson(preferences.cityFromPreferences, Place::class.java)

    fun subscribeOnFavoriteChanged(): SharedFlow<FavoriteChange> = _favoriteChangedProducer.asSharedFlow()

    //endregion

    // Emits null when the location info cannot be read
    fun geodetect(): Flow<LocationInfo?> = flow {
        emit(runCatching { locationRepository.getLocationInfoFlow().first() }.getOrNull())
    }

    /**
     * Получаем текущий сохраненный regular LocationInfo.
     * Если чтение прерывается исключением, отменяем выполнение.
     */
    suspend fun getLocationInfo(): LocationInfo {
        // `first()` throws if the location flow completes without a value. Unlike `geodetect`,
        // nothing here catches that.
        return locationRepository.getLocationInfoFlow().first()
    }

    /**
     * Получаем данные локальной сортировки
     */
    suspend fun localSorts(): Map<String, Map<String, String>> = filtersRepository.fetchFiltersSorting()

    /**
     * Получаем данные плейсмарка
     * @param id id плейса
     */
    suspend fun getPlace(id: Long, key: Int): Flow<Restaurant> =
        singleFlow {
            // `firstOrNull` gives null on an empty flow, so the request then goes out with null
            // latitude and longitude.
            val location = locationRepository.getLocationInfoFlow().firstOrNull()
            restaurantRepository.getPlace(id, key, location?.location?.latitude, location?.location?.longitude).let {
                // Photos use the same "w400" argument as in `fetchCachePlace` and `toDashboard`.
                restaurantsFullApiToRestaurant(it, filters = preferences.filters.toFilters(), tPhotos = "w400")
            }
        }

    suspend fun fetchCachePlace(id: Long, key: Int): Flow<Restaurant> {
        return singleFlow {
            val location = locationRepository.getLocationInfoFlow().firstOrNull()
            // Same steps as `getPlace`, but the data comes from `getCachePlace`.
            restaurantRepository.getCachePlace(id, key, location?.location?.latitude, location?.location?.longitude).let {
                restaurantsFullApiToRestaurant(it, filters = preferences.filters.toFilters(), tPhotos = "w400")
            }
        }
    }

    /**
     * Получаем данные плейсмарка
     * @param page номер страницы для пагинации
     * @param perpage количество объектов на странице для пагинации
     * @param filters фильтры ресторанов
     * @param filtersFromSearch фильтры из поиска
     * @param searchText строка, по которой ищем
     * @param cacheFilterKey ключ, по которому мы получаем фильтры из кэша по результатам поиска
     */
    fun getPlaces(
        page: Int,
        perpage: Int = 30,
        filters: List<PlacesFilters>,
        sort: PlacesSort,
        filtersFromSearch: Map<String, String> = mapOf(),
        searchText: String? = null,
        cacheFilterKey: Int
    ): Flow<Restaurants> {
        // Query parameters are built eagerly when `getPlaces` is called, not when the flow is
        // collected.
        val queryMap = mutableMapOf<String, String>()
        // Search filters are reused only when the list is exactly one distance filter. For
        // example, search filters {a=1} plus a distance filter give a map of {a=1} followed by the
        // distance entries, and those entries win on a duplicate key. Any other list goes through
        // `toQueryMap`, and a blank `searchText` is ignored.
        if (filters.size == 1 && filters.firstOrNull() is PlacesFilters.Distance && filtersFromSearch.isNotEmpty()) {
            queryMap.putAll(filtersFromSearch)
            queryMap.putAll(filters.first().filter())
        } else {
            queryMap.putAll(filters.toQueryMap(prefSetFilters = preferences.filters.sets))
            searchText?.takeIf { it.isNotBlank() }?.let { searchText -> queryMap["search_text"] = searchText }
        }
        // Written last, so `sorting` always comes from `sort` and overrides any key of that name
        // taken from the filters.
        queryMap["sorting"] = sort.key
        // The repository call is wrapped with the page, this interactor and `cacheFilterKey`.
        // `GetPlacesFlow` receives those so it can use this instance's members.
        return GetPlacesFlow(singleFlow {
            // Coordinates come from `tempBadLocation`, not from the location flow. When it is
            // null, both coordinates are null.
            val bad = locationRepository.tempBadLocation
            restaurantRepository.getPlaces(
                page,
                perpage,
                bad?.location?.latitude,
                bad?.location?.longitude,
                queryMap,
            )
        }, page, this, cacheFilterKey)
    }

    /**
     * Every emitted result is handed to `updateFilterByPlacesResponse` under `cacheFilterKey`
     * before it reaches the collector.
     */
    fun fetchPlaceByNotificationId(notificationId: String, cacheFilterKey: Int): Flow<Restaurants> {
        return FetchPlaceByNotificationIdFlow(singleFlow {
            notificationRepository.getPlacesCollectionByNotificationId(notificationId = notificationId)
        }, this, cacheFilterKey)
            .onEach { restaurants ->
                filterAndSortingInteractor.updateFilterByPlacesResponse(cacheFilterKey, restaurants)
            }
    }

    /**
     * Получаем данные плейсмарка
     * @param page номер страницы для пагинации
     * @param query поисковый запрос
     */
    fun fetchPlacesByQuery(
        page: Int = 1,
        query: Map<String, String>,
        cacheFilterKey: Int = -1,
    ): Flow<Restaurants> {
        // No `perpage` is passed, so the repository's own default applies. `cacheFilterKey`
        // defaults to -1 when the caller gives none.
        return FetchPlacesByQueryFlow(singleFlow {
            val bad = locationRepository.tempBadLocation
            restaurantRepository.getPlaces(
                page = page,
                lat = bad?.location?.latitude,
                lng = bad?.location?.longitude,
                filters = query,
            )
        }, page, this, cacheFilterKey)
            .onEach(FetchPlacesByQueryUpdater(page, this, cacheFilterKey)::invoke)
    }

    /**
     * Добавляем плейсмарк в вишлист
     * @param id id плейсмарка
     */
    fun addPlaceToWishlist(id: Long): Flow<List<Long>> {
        // The wishlist reply is reduced to its ids, and the change is announced only after the
        // repository call returns. If the call throws, no event is emitted.
        return flow { emit(wishlistRepository.addPlaceToWishlist(id).map { it.id }) }
            .onEach {
                // `tryEmit` never suspends. When a collector is slow and the single buffer slot is
                // full, this change is not delivered.
                _favoriteChangedProducer.tryEmit(FavoriteChange.Place(id, true))
            }
    }

    /**
     * Убираем плейсмарк из вишлиста
     * @param id id плейсмарка
     */
    fun delPlaceFromWishlist(id: Long): Flow<List<Long>> {
        return flow { emit(wishlistRepository.delPlaceFromWishlist(id).map { it.id }) }
            .onEach {
                _favoriteChangedProducer.tryEmit(FavoriteChange.Place(id, false))
            }
    }

    /**
     * Добавляем акцию плейсмарка в вишлист
     * @param id id акции
     */
    fun addPromotionToWishlist(id: Long): Flow<List<Long>> {
        // Promotion changes share the same flow as place changes and are told apart by the
        // `FavoriteChange.Promotion` type.
        return singleFlow { wishlistRepository.addPromotionToWishlist(id).map { it.id } }
            .onEach {
                _favoriteChangedProducer.tryEmit(FavoriteChange.Promotion(id, true))
            }
    }

    /**
     * Убираем акцию плейсмарка из вишлиста
     * @param id id акции
     */
    fun delPromotionFromWishlist(id: Long): Flow<List<Long>> {
        return singleFlow { wishlistRepository.delPromotionFromWishlist(id).map { it.id } }
            .onEach {
                _favoriteChangedProducer.tryEmit(FavoriteChange.Promotion(id, false))
            }
    }

    /**
     * Internal entry point that lets other classes run the private `toDashboard` extension with
     * this instance's cache.
     */
    internal fun toDashboard(model: RestaurantsApiModel, filters: Filters, cacheFilterKey: Int) = model.toDashboard(filters, cacheFilterKey)

    private fun RestaurantsApiModel.toDashboard(filters: Filters, cacheFilterKey: Int): Restaurants {
        // `mealsizeImage` holds the selected meals that the cached tab filter does not offer; it
        // is passed on as `hiddenMeals`.
        val (meals, mealsizeImage) = getMeals(filters, cacheFilterKey)
        // `restaurantsCount` prefers `groupsCount`, then the list size, then 0. `distance` falls
        // back to -1, and the text fields fall back to empty strings.
        return Restaurants(
            restaurantsCount = groupsCount ?: restaurants?.restaurants?.size ?: 0,
            places = restaurants?.restaurants?.map {
                restaurantsFullApiToRestaurant(it, filters = filters, tPhotos = "w400")
            } ?: emptyList(),
            pager = pager?.toRestaurantPager() ?: RestaurantsPager(),
            agencies = this@toDashboard.filters?.availableSorting ?: emptyList(),
            meals = meals,
            hiddenMeals = mealsizeImage,
            features = getFeatures(filters, cacheFilterKey),
            types = getTypes(filters, cacheFilterKey),
            cuisines = getCuisines(filters, cacheFilterKey),
            sets = getSets(),
            drinks = getDrinks(filters, cacheFilterKey),
            distance = this@toDashboard.filters?.currentFilter?.distance ?: -1,
            customTypes = this@toDashboard.filters?.customType?.entries?.map {
                // Every custom filter gets level 0, so their order is the map's entry order.
                Filter.FilterCustom(id = it.value.id, name = it.value.desc, level = 0)
            } ?: emptyList(),
            searchFiledTitle = this@toDashboard.title ?: "",
            distanceUnit = this@toDashboard.filters?.currentFilter?.distanceName ?: "",
            grid = this@toDashboard.filters?.currentFilter?.grid ?: "",
        )
    }

    private fun RestaurantsApiModel.getMeals(
        prefFilers: Filters,
        cacheFilterKey: Int,
    ): Pair<List<Filter.FilterMeals>, List<String>> {
        // Example: preference meals are [a, b, c], the cached keys are {a, c}, no sets are
        // selected, and the response selects [c, x]. The result is a at level 0 (unselected) and c
        // at level 1 (selected), with `mealsizeImage` = [x].
        val fetchFilter = cacheFilterByTab[cacheFilterKey]
        val selectedSets: List<String> = fetchFilter?.currentFilter?.sets ?: listOf()
        val selectedMeals: List<String> = this@getMeals.filters?.currentFilter?.meals ?: emptyList()
        // Selected sets are read from the cached tab filter, but selected meals come from this
        // response. Each set expands into its meals using the preference sets.
        val meals: List<String> = selectedSets.map { getMealsBySelectedSet(it, prefFilers.sets) }.flatten() + selectedMeals
        val fetchMeals = fetchFilter?.meals?.keys ?: emptyMap<String, String>().keys
        val filteredMeals = prefFilers.meals.filter { it.id in fetchMeals }
        val mealsizeImage = selectedMeals.filterNot { meal ->
            filteredMeals.any { meal == it.id }
        }
        // Levels are positions among the offered meals only, so they restart at 0 for every call.
        return filteredMeals.mapIndexed { index, filtersMealsResponse ->
            Filter.FilterMeals(
                id = filtersMealsResponse.id,
                name = filtersMealsResponse.name,
                level = index,
                isSelected = meals.contains(filtersMealsResponse.id)
            )
        } to mealsizeImage
    }

    private fun RestaurantsApiModel.getFeatures(
        prefFilers: Filters,
        cacheFilterKey: Int
    ): MutableList<Filter> {
        // Example: with cached feature keys {p, q} matching two preference features, the list is
        // "new" at level 0, then p at level 1 and q at level 2.
        val fetchFilter = cacheFilterByTab[cacheFilterKey]
        // The "new" entry is always first and is selected only when the response's current
        // `customType` is exactly "new".
        val newFilterFalse =
            Filter.FilterCustom(id = "new", name = resourceProvider.getString(R.string.restaurants_filter_new), level = 0, isSelected = this@getFeatures.filters?.currentFilter?.customType == "new")
        val selectedFeatures: List<String> = this@getFeatures.filters?.currentFilter?.features ?: listOf()
        val fetchFeatures = fetchFilter?.features?.keys ?: emptyMap<String, String>().keys
        val filteredFeatures = prefFilers.newFeatures.filter { it.id in fetchFeatures }
        val actualFeatures: MutableList<Filter> = mutableListOf(newFilterFalse)
        // Inserting at index + 1 equals appending, because the list already holds index + 1 items
        // at each step.
        filteredFeatures.withIndex().forEach {
            actualFeatures.add(
                index = it.index + 1,
                element = Filter.FilterFeature(
                    id = it.value.id,
                    name = it.value.name,
                    level = it.index + 1,
                    isSelected = selectedFeatures.contains(it.value.id)
                )
            )
        }
        return actualFeatures
    }

    private fun RestaurantsApiModel.getTypes(prefFilers: Filters, cacheFilterKey: Int): List<Filter.FilterTypes> {
        val fetchFilter = cacheFilterByTab[cacheFilterKey]
        val selectedSets: List<String> = fetchFilter?.currentFilter?.sets ?: listOf()
        val selectedTypes: List<String> = this@getTypes.filters?.currentFilter?.types ?: listOf()
        // Types implied by the cached selected sets are merged with the types the response marks
        // as selected.
        val realTypes = selectedSets.map { getTypesBySelectedSet(it, prefFilers.sets) }.flatten() + selectedTypes
        val fetchTypes = fetchFilter?.types?.keys ?: emptyMap<String, String>().keys
        val filteredTypes = prefFilers.types.filter { it.id in fetchTypes }
        // The leading "all" entry has an empty id and level 0. It is selected only when no type is
        // selected, directly or through a set.
        val actualTypes = mutableListOf(
            Filter.FilterTypes(
                "",
                resourceProvider.getString(R.string.restaurants_filter_all),
                0,
                realTypes.isEmpty()
            )
        )
        filteredTypes.withIndex().forEach {
            actualTypes.add(
                Filter.FilterTypes(
                    id = it.value.id,
                    name = it.value.name,
                    level = it.index + 1,
                    isSelected = realTypes.contains(it.value.id)
                )
            )
        }
        return actualTypes
    }

    private fun RestaurantsApiModel.getCuisines(prefFilers: Filters, cacheFilterKey: Int): List<Filter.FilterCuisines> {
        val fetchFilter = cacheFilterByTab[cacheFilterKey]
        val selectedSets: List<String> = fetchFilter?.currentFilter?.sets ?: listOf()
        val selectedCuisines: List<String> = this@getCuisines.filters?.currentFilter?.cuisines ?: listOf()

        // Cuisine ids are compared as strings through `toString()` against the cached keys and the
        // selected list.
        val realCuisines = selectedSets.map { getCuisinesBySelectedSet(it, prefFilers.sets) }.flatten() + selectedCuisines
        val fetchCuisines = fetchFilter?.cuisines?.keys ?: emptyMap<String, String>().keys
        val filteredCuisines =
            prefFilers.cuisines.filter { fetchCuisines.contains(it.id.toString()) }

        return filteredCuisines.mapIndexed { index, filtersCuisineResponse ->
            Filter.FilterCuisines(
                id = filtersCuisineResponse.id.toString(),
                name = filtersCuisineResponse.name,
                level = index,
                isSelected = realCuisines.contains(filtersCuisineResponse.id.toString())
            )
        }
    }

    private fun RestaurantsApiModel.getDrinks(
        prefFilers: Filters,
        cacheFilterKey: Int
    ): List<Filter.FilterDrinks> {
        // Selection uses the response's current meals. The offered items are preference meals
        // whose ids appear among the cached `drinks` keys.
        val meals: List<String> = this@getDrinks.filters?.currentFilter?.meals ?: emptyList()
        val fetchFilter = cacheFilterByTab[cacheFilterKey]
        val fetchMeals = fetchFilter?.drinks?.keys ?: emptyMap<String, String>().keys
        val filteredMeals = prefFilers.meals.filter { it.id in fetchMeals }
        return filteredMeals.mapIndexed { index, filtersMealsResponse ->
            Filter.FilterDrinks(
                id = filtersMealsResponse.id,
                name = filtersMealsResponse.name,
                level = index,
                isSelected = meals.contains(filtersMealsResponse.id)
            )
        }
    }

    /**
     * Sets ignore preferences and the cache. Each selected set id becomes its own name, with a
     * level equal to its position, and is always marked selected.
     */
    private fun RestaurantsApiModel.getSets(): List<Filter.FilterSet> {
        val selectedSets: List<String> = this@getSets.filters?.currentFilter?.sets ?: listOf()
        return selectedSets.mapIndexed { index, s ->
            Filter.FilterSet(
                id = s,
                name = s,
                level = index,
                isSelected = true
            )
        }
    }
}
