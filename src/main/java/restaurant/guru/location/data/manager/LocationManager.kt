/*
 * Checks location permission before handing work to LocationProvider. Both getSingleLocation and
 * startLocationTracking first call isLocationPermissionsGranted, which reads the application
 * context's permission state; only a DENIED result stops them. The one-shot path reports missing
 * permission by throwing NotHavePermissionsLocationException. The tracking path reports it through
 * the callback instead, so callers must handle both styles.
 */
package restaurant.guru.location.data.manager

import android.content.Context
import android.os.Process
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import restaurant.guru.common.location.LocationProvider
import restaurant.guru.common.location.checkLocationPermission
import restaurant.guru.location.data.model.LocationDataResult
import restaurant.guru.location.data.model.LocationException
import restaurant.guru.location.data.model.LocationPermissionCheckResult
import restaurant.guru.location.data.model.NotHavePermissionsLocationException
import restaurant.guru.location.domain.model.LocationInfo
import timber.log.Timber

class LocationManager @Inject constructor(
    private val locationProvider: LocationProvider,
    @ApplicationContext private val applicationContext: Context,
) {

    /**
     * Throws NotHavePermissionsLocationException when the check reports DENIED; otherwise it
     * returns whatever the provider produces for the requested accuracy.
     */
    @Throws(LocationException::class)
    suspend fun getSingleLocation(isCoarseLocation: Boolean = false): LocationInfo {
        if (!isLocationPermissionsGranted()) {
            Timber.d("DEBUGLOCATION pid=${Process.myPid()} $LOG_TAG hashCode=${hashCode()} getSingleLocation(isCoarseLocation=$isCoarseLocation) !isLocationPermissionsGranted()")
            throw NotHavePermissionsLocationException(Exception("not have permissions"))
        }

        Timber.d("DEBUGLOCATION pid=${Process.myPid()} $LOG_TAG hashCode=${hashCode()} getSingleLocation(isCoarseLocation=$isCoarseLocation) locationProvider.getCurrentLocation()")
        return locationProvider.getCurrentLocation(isCoarseLocation)
    }

    private fun isLocationPermissionsGranted(): Boolean {
        val locationPermissionCheckResult = applicationContext.checkLocationPermission()
        // GRANTED_APPROXIMATE counts as granted, so a coarse-only grant still lets a request with
        // isCoarseLocation false reach the provider.
        return locationPermissionCheckResult != LocationPermissionCheckResult.DENIED
    }

    fun startLocationTracking(
        onUpdate: (LocationDataResult) -> Unit,
    ) {
        Timber.d("DEBUGLOCATION pid=${Process.myPid()} $LOG_TAG hashCode=${hashCode()} startLocationTracking")
        if (!isLocationPermissionsGranted()) {
            Timber.d("DEBUGLOCATION pid=${Process.myPid()} $LOG_TAG hashCode=${hashCode()} startLocationTracking !isLocationPermissionsGranted()")
            // The callback gets a single error result and tracking is not started, so this manager
            // sends no further updates.
            onUpdate.invoke(LocationDataResult.error(NotHavePermissionsLocationException(Exception("not have permissions"))))
        } else {
            Timber.d("DEBUGLOCATION pid=${Process.myPid()} $LOG_TAG hashCode=${hashCode()} startLocationTracking locationProvider.startLocationTracking()")
            // Always uses the fixed defaults from LocationRequestUtils and passes the caller's
            // callback to the provider unchanged.
            locationProvider.startLocationTracking(
                request = LocationRequestUtils.defaultLocationRequestOptions,
                onUpdate = onUpdate,
            )
        }
    }

    companion object {
        /**
         * Tag written into every debug log line, next to the process id and instance hash.
         */
        private const val LOG_TAG = "LopcationManager"
    }
}
