/*
 * Checks that RestaurantInteractor turns a server's places answer into the list state. The
 * repository is replaced by an object that records each filters map it receives and answers from
 * canned JSON text. interactor() builds the interactor from real filter, sort and location
 * interactors, and uses proxies from stub for the rest, so any call the test did not name fails.
 * The test asks for page 1 and then page 2 from one interactor, in that order, because page 2's
 * answer carries empty facets and the check is that the first page's cuisines stay.
 */
package restaurant.guru.domain

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import restaurant.guru.common.location.LocationProvider
import restaurant.guru.data.Preferences
import restaurant.guru.data.model.FiltersApiModel
import restaurant.guru.data.model.RestaurantFullApiModel
import restaurant.guru.data.model.RestaurantsApiModel
import restaurant.guru.data.remoteDataSource.api.GeoApi
import restaurant.guru.data.remoteDataSource.gson.GsonManager
import restaurant.guru.data.repository.RestaurantRepository
import restaurant.guru.location.data.LocationRepository
import restaurant.guru.location.data.manager.LocationManager
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.utils.resources.ResourceProviderImpl

@RunWith(RobolectricTestRunner::class)
class RestaurantInteractorTest {

    /**
     * Both canned pages are parsed through the app's own Gson setup, so the parsed models match
     * what the app's parser gives.
     */
    private val gson = GsonManager().getGson()
    /**
     * Holds every filters map the repository receives, in call order. The test expects exactly one
     * entry after page 1, so a second request for that page would fail single().
     */
    private val asked = mutableListOf<Map<String, String>>()

    /**
     * Only getPlaces is reached; the two single-place methods throw if the interactor ever calls
     * them.
     */
    private val repository = object : RestaurantRepository {
        override suspend fun getPlace(id: Long, key: Int, lat: Double?, lng: Double?): RestaurantFullApiModel = error("not used")
        override suspend fun getCachePlace(id: Long, key: Int, lat: Double?, lng: Double?): RestaurantFullApiModel = error("not used")
        override suspend fun getPlaces(page: Int, perpage: Int, lat: Double?, lng: Double?, filters: Map<String, String>): RestaurantsApiModel {
            asked += filters
            // Page 1 gets PAGE_ONE, which has facets and one restaurant. Any other page number
            // gets PAGE_TWO, whose facet maps are empty.
            return gson.fromJson(if (page == 1) PAGE_ONE else PAGE_TWO, RestaurantsApiModel::class.java)
        }
    }

    /**
     * Builds a fresh interactor on each call. The preferences proxy answers only getFilters, with
     * the filter catalogue parsed from HomeInteractorTest.FILTERS. The same preferences and
     * location objects are shared by the filter interactor and the result.
     */
    private fun interactor(): RestaurantInteractor {
        val app = RuntimeEnvironment.getApplication()
        val resources = ResourceProviderImpl(app)
        val location = LocationRepository(stub<GeoApi>(), LocationManager(stub<LocationProvider>(), app))
        val preferences = stub<Preferences>("getFilters" to gson.fromJson(HomeInteractorTest.FILTERS, FiltersApiModel::class.java))
        val filters = FilterAndSortingInteractor(
            FiltersInteractor(resources, stub(), location, preferences), SortInteractor(stub()), LocationInteractor(location)
        )
        // Positional arguments: the recording repository, proxies that fail on any call, and the
        // mapper HomeInteractorTest builds from the same Gson.
        return RestaurantInteractor(
            repository, stub(), filters, stub(), location, resources,
            HomeInteractorTest.restaurantMapper(gson), preferences, gson, stub()
        )
    }

    @Test
    fun placesListMapsTheServersPlacesAnswer() = runBlocking {
        val places = interactor()
        // Sorting by the key "overall", which the request's sorting entry must echo.
        val sort = PlacesSort.RatingSort("overall", "Rating", 0)

        // first() takes only the first emission of the flow. With no local filters, the request
        // map should hold just the search text and the sorting.
        val first = places.getPlaces(page = 1, filters = emptyList(), sort = sort, searchText = "pasta", cacheFilterKey = 3).first()

        // single() also asserts that page 1 made exactly one repository call.
        assertEquals(mapOf("search_text" to "pasta", "sorting" to "overall"), asked.single())
        // 97 is both found and groups_count in PAGE_ONE, while its restaurants list holds a single
        // entry.
        assertEquals(97, first.restaurantsCount)
        assertEquals(listOf("Trattoria Uno"), first.places.map { it.name })
        // The cuisine chips come from the facets of this first page, with the applied one selected.
        assertEquals(listOf("Italian" to true), first.cuisines.map { it.name to it.isSelected })

        // Later pages keep the first page's facets.
        val second = places.getPlaces(page = 2, filters = emptyList(), sort = sort, cacheFilterKey = 3).first()
        assertEquals(listOf("Italian"), second.cuisines.map { it.name })
    }

    companion object {
        /**
         * Cuisine "3" has a count of 40 and is also listed in current_filters, which is why its
         * chip is expected selected. The restaurant is HomeInteractorTest.RESTAURANT spliced into
         * the raw string.
         */
        const val PAGE_ONE = """{"restaurants": [${HomeInteractorTest.RESTAURANT}],
            "pager": {"current": 1, "next": 2, "max": 5, "found": 97}, "groups_count": 97,
            "filters": {"cuisines": {"3": 40}, "types": {"1": 80}, "meals": {}, "tag_meals": {}, "drinks": {},
              "price_score": {}, "available_sorting": ["overall"], "collections": [], "min_distance": 0,
              "real_min_distance": 0, "current_filters": {"cuisines": ["3"], "types": [], "meals": [],
              "tag_meals": [], "sets": [], "sorting": "overall", "distance": 5000, "grid": ""}}}"""

        /**
         * No current_filters and empty facet maps. If the interactor rebuilt the chips from this
         * page, second.cuisines would be empty.
         */
        const val PAGE_TWO = """{"restaurants": [], "pager": {"current": 2, "found": 97},
            "filters": {"cuisines": {}, "types": {}, "meals": {}, "tag_meals": {}, "drinks": {}, "price_score": {},
              "available_sorting": [], "collections": [], "min_distance": 0, "real_min_distance": 0}}"""
    }
}
