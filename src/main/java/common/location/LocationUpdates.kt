/*
 * Declares how a LocationCallback is registered with a LocationRequest and later removed by
 * passing that same callback instance.
 */
package common.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest

interface LocationUpdates {

    fun requestLocationUpdates(
        request: LocationRequest,
        locationCallback: LocationCallback
    )

    fun removeLocationUpdates(locationCallback: LocationCallback)
}
