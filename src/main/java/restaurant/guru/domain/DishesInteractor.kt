/*
 * Loads a page of dishes near the user's location and maps the API response into domain entities.
 * It also exposes the cached dish tags as features and resolves a city from coordinates. The dish
 * request combines the current location, the device date-time, the page and the query in one
 * repository call.
 */
package restaurant.guru.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import restaurant.guru.data.repository.DishesRepository
import restaurant.guru.domain.entity.CityNameWithId
import restaurant.guru.domain.entity.Dishes
import restaurant.guru.domain.entity.Feature
import restaurant.guru.domain.mapper.dishes.DishesApiToDishes
import restaurant.guru.location.data.LocationRepository
import restaurant.guru.utils.coroutines.singleFlow
import restaurant.guru.utils.dateTime.DeviceDateTimeProvider
import javax.inject.Inject

class DishesInteractor @Inject constructor(
    private val dishesRepository: DishesRepository,
    private val dishesApiToDishes: DishesApiToDishes,
    private val locationRepository: LocationRepository,
    private val dateTimeProvider: DeviceDateTimeProvider,
) {

    fun dishes(query: Map<String, String>, page: Int): Flow<Dishes> = singleFlow {
        // first() takes only the current location info, so later location updates do not re-run an
        // already started request.
        locationRepository.getLocationInfoFlow().first().let {
            // Fall back to the IP-based city location when no device location is known
            val (latitude, longitude) = it.location ?: it.cityByIpData.location
            dishesApiToDishes(dishesRepository.dishes(page, latitude, longitude, dateTimeProvider.dateTime(), query))
        }
    }

    fun getCacheFeatures(): Flow<List<Feature>> {
        return dishesRepository.getCacheDishes().map { dishesApiToDishes.tagsApiToFeature(it) }
    }

    suspend fun fetchCityIdByLocation(geo: Map<String, String>): CityNameWithId =
        locationRepository.fetchCityIdByGeo(geo).let { CityNameWithId(it.id.toString(), it.name) }
}
