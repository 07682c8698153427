/*
 * Feeds HomeInteractor a canned lists answer parsed with the app's Gson, then checks the first
 * home model it emits. The answer comes through an inline HomeRepository that records the location
 * entry it is asked for. The interactor also gets a fixed clock, a stubbed Preferences that
 * answers getFilters with canned filters, and the real restaurant mapper. The companion's JSON
 * nests: RESTAURANT is spliced into LISTS, and FILTERS holds the cuisine, type and sorting entries
 * that the restaurant's ids and the list's order name refer to.
 */
package restaurant.guru.domain

import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import restaurant.guru.common.location.LocationProvider
import restaurant.guru.data.Preferences
import restaurant.guru.data.model.FiltersApiModel
import restaurant.guru.data.model.ListsApiModel
import restaurant.guru.data.remoteDataSource.api.GeoApi
import restaurant.guru.data.remoteDataSource.gson.GsonManager
import restaurant.guru.data.repository.HomeRepository
import restaurant.guru.domain.mapper.restaurants.RestaurantsFullApiToRestaurant
import restaurant.guru.location.data.LocationRepository
import restaurant.guru.location.data.manager.LocationManager
import restaurant.guru.utils.dateTime.DeviceDateTimeProvider
import restaurant.guru.utils.resources.ResourceProviderImpl

@RunWith(RobolectricTestRunner::class)
class HomeInteractorTest {

    /**
     * The app's own Gson, so the JSON field names map the same way they do against the server.
     */
    private val gson: Gson = GsonManager().getGson()

    @Test
    fun homeFeedMapsTheServersListsAnswer() = runBlocking {
        val answer = gson.fromJson(LISTS, ListsApiModel::class.java)
        var asked: Pair<String, String>? = null
        // The only behaviour is to record the location entry and return the prepared answer.
        val repository = object : HomeRepository {
            override suspend fun list(locationEntry: Pair<String, String>?, dateTime: String): ListsApiModel {
                asked = locationEntry
                return answer
            }
        }
        val interactor = HomeInteractor(
            repository,
            object : DeviceDateTimeProvider { override fun dateTime() = "2024-05-01 12:00" },
            stub<Preferences>("getFilters" to gson.fromJson(FILTERS, FiltersApiModel::class.java)),
            restaurantMapper(gson),
        )

        // first takes one emission and stops collecting.
        val home = interactor.list("city_id" to "1").first()

        // The location entry reaches the repository unchanged.
        assertEquals("city_id" to "1", asked)
        assertEquals("Rome", home.city.name)
        // single holds because the second list, No places, has no restaurants and does not appear.
        val list = home.restaurants.single()
        assertEquals("Best restaurants", list.filterName)
        val place = list.restaurants.single()
        assertEquals("Trattoria Uno", place.name)
        assertEquals("http://host/img/1001/w400.jpg", place.previewImage)
        // Cuisine id 3 in RESTAURANT resolves to Italian through FILTERS.
        assertEquals(listOf("Italian"), place.cuisineList)
        assertEquals(4.4f, place.reviewsRating)
        // Tags and meals without places are dropped; "00:00" stands for the end of the day.
        assertEquals(listOf("Terrace"), home.featureActions.list.map { it.name })
        // Pizza, with 8 places, is the only meal and is kept.
        assertEquals(listOf("Pizza"), home.dishActions.list.map { it.name })
        assertEquals(LocalTime(23, 59, 59), home.nearEventTime)
    }

    companion object {
        /**
         * Builds the mapper on the Robolectric application, with a LocationRepository whose GeoApi
         * and LocationProvider are bare stubs.
         */
        fun restaurantMapper(gson: Gson): RestaurantsFullApiToRestaurant {
            val app = RuntimeEnvironment.getApplication()
            val location = LocationRepository(stub<GeoApi>(), LocationManager(stub<LocationProvider>(), app))
            return RestaurantsFullApiToRestaurant(ResourceProviderImpl(app), location, gson)
        }

        /**
         * The type id is the string 1, matching RESTAURANT's types, and the sorting key overall
         * matches the first list's order.
         */
        const val FILTERS = """{"features": [], "cuisines": [{"id": 3, "name": "Italian"}],
            "types": [{"id": "1", "name": "Restaurant"}], "sets": [], "meals": [{"id": "101", "name": "Pizza"}],
            "tag_meals": [], "sorting": {"overall": {"name": "Rating"}}, "distance_name": "km"}"""

        /**
         * The cuisine and type ids here must exist in FILTERS for the mapper to name them.
         */
        const val RESTAURANT = """{"id": 1001, "name": "Trattoria Uno", "price_score": 2,
            "main_photo": {"w400": "http://host/img/1001/w400.jpg"}, "photo": {"w400": "http://host/img/1001/w400.jpg"},
            "photos": [], "videos": [], "rating": {"stars": 4.4, "g_city": "Rome"},
            "agencies": {"google": {"rating": 4.4, "reviews": 300}, "total_reviews": 300},
            "cuisines": [3], "types": ["1"], "geo": {"lat": 41.9, "lng": 12.49},
            "address_formatted": "Via Roma 1, Rome", "schedule": {"Mon": ["12:00-23:00"]},
            "closed_now": false, "is_new": false, "next_schedule_event_time": "23:00", "in_wishlist": false}"""

        /**
         * The tags carry 3 and 0 places, and the first list holds the one restaurant;
         * near_event_time 00:00 is the value mapped to the day's end.
         */
        const val LISTS = """{"city_id": 1, "city": "Rome", "geo": {"lat": 41.9, "lng": 12.5},
            "lists": [{"type": "set", "set_id": "5", "name": "Best restaurants", "search_name": "best",
                       "order": "overall", "radius": 5000, "restaurants": [$RESTAURANT]},
                      {"type": "set", "set_id": "6", "name": "No places", "search_name": "none"}],
            "sets": [{"set_id": 5, "name": "Best", "places": 12, "icon": "http://host/i/set5.svg"}],
            "tags": [{"meal_id": 7, "name": "Terrace", "places": 3, "icon": "t7.svg"},
                     {"meal_id": 8, "name": "Garden", "places": 0, "icon": "t8.svg"}],
            "meals": [{"meal": 101, "name": "Pizza", "places": 8, "icon": "m101.svg"}],
            "articles": [], "near_event_time": "00:00"}"""
    }
}
