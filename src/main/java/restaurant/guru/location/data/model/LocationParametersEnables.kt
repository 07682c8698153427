/*
 * Pairs GPS state with permission state; both default to false.
 */
package restaurant.guru.location.data.model

data class LocationParametersEnables(val isGpsEnable:Boolean = false, val isLocationPermissionGranted: Boolean = false)
