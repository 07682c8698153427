/*
 * Forwards the location permission result to the location repository, which resets the location
 * when needed.
 */
package restaurant.guru.domain

import javax.inject.Inject
import restaurant.guru.location.data.LocationRepository

class SettingsInteractor @Inject constructor(private val locationRepository: LocationRepository) {
    fun isLocationPermissionGranted(isGranted:Boolean) = locationRepository.resetLocationIfNeed(isGranted)
}
