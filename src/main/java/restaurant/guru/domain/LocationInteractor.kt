/*
 * Delegates location queries and changes to LocationRepository: it exposes the location info and
 * permission or GPS flows, forwards GPS and permission state changes, and resolves a city name
 * from coordinates.
 */
package restaurant.guru.domain

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import restaurant.guru.location.data.LocationRepository
import restaurant.guru.location.data.model.LocationParametersEnables
import restaurant.guru.location.domain.model.LocationInfo

class LocationInteractor @Inject constructor(
    private val locationRepository: LocationRepository
) {

    fun subscribeOnLocationInfo(): Flow<LocationInfo> {
        return locationRepository.getLocationInfoFlow()
    }

    /**
     * Suspends until the location flow emits, then takes only that first value.
     */
    suspend fun fetchLocationInfo(): LocationInfo = locationRepository.getLocationInfoFlow().first()

    fun subscribeOnLocationEnableParameters(): Flow<LocationParametersEnables> =
        locationRepository.isLocationPermissionGranted()

    fun changeGpsEnableState(isEnable: Boolean) {
        locationRepository.changeGpsEnableState(isEnable)
    }

    fun changeLocationPermissionState(isGranted: Boolean) {
        locationRepository.changeLocationPermissionState(isGranted)
    }

    /**
     * The geo map is passed unchanged, and only the name of the resolved city is returned.
     */
    suspend fun fetchCityName(geo: Map<String, String>): String {
        val result = locationRepository.fetchCityIdByGeo(geo)
        return result.name
    }
}
