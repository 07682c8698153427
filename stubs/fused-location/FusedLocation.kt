// Stand-in for play-services-location (com.google.android.gms.location): there is no Google Play services here,
// so the fused client answers with the fix the run sets through LocationServices.setFix, else the device's last GPS or
// network fix (Robolectric's LocationManager); none until one is set.
// Requests and geofences are kept as given; updates reach each registered callback on its looper.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.location.LocationManager as AndroidLocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
}

object Granularity {
    const val GRANULARITY_PERMISSION_LEVEL = 0
    const val GRANULARITY_COARSE = 1
}

class LocationRequest() {
    var interval = 0L
    var fastestInterval = 0L
    var priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY
    var minUpdateDistanceMeters = 0f

    class Builder(private val interval: Long) {
        private var priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY
        private var minDistance = 0f
        fun setPriority(priority: Int) = apply { this.priority = priority }
        fun setMinUpdateDistanceMeters(meters: Float) = apply { minDistance = meters }
        fun build() = LocationRequest().also {
            it.interval = interval
            it.fastestInterval = interval
            it.priority = priority
            it.minUpdateDistanceMeters = minDistance
        }
    }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY
        const val PRIORITY_BALANCED_POWER_ACCURACY = Priority.PRIORITY_BALANCED_POWER_ACCURACY
    }
}

class CurrentLocationRequest(val priority: Int, val granularity: Int, val maxUpdateAgeMillis: Long, val durationMillis: Long) {
    class Builder {
        private var priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY
        private var granularity = Granularity.GRANULARITY_PERMISSION_LEVEL
        private var maxAge = 60_000L
        private var duration = Long.MAX_VALUE
        fun setPriority(priority: Int) = apply { this.priority = priority }
        fun setGranularity(granularity: Int) = apply { this.granularity = granularity }
        fun setMaxUpdateAgeMillis(millis: Long) = apply { maxAge = millis }
        fun setDurationMillis(millis: Long) = apply { duration = millis }
        fun build() = CurrentLocationRequest(priority, granularity, maxAge, duration)
    }
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

fun interface LocationListener {
    fun onLocationChanged(location: Location)
}

class FusedLocationProviderClient internal constructor(private val context: Context) {
    private val locationManager get() = context.getSystemService(Context.LOCATION_SERVICE) as AndroidLocationManager

    /** The run's fix, else the newest one the device's GPS or network provider holds. */
    private fun fix(): Location? = LocationServices.fix
        ?: listOf(AndroidLocationManager.GPS_PROVIDER, AndroidLocationManager.NETWORK_PROVIDER)
            .filter { locationManager.allProviders.contains(it) && locationManager.isProviderEnabled(it) }
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }

    fun getLastLocation(): Task<Location?> = Tasks.forResult(fix())

    /**
     * Ignores the request and the token and answers at once with the same fix as getLastLocation;
     * the real client seeks a fresh fix, honouring priority, maximum age, duration and
     * cancellation.
     */
    fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location?> =
        Tasks.forResult(fix())

    /** Updates come from LocationServices.setFix and from the GPS provider, on the given looper. */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        removeLocationUpdates(callback)
        val handler = Handler(looper ?: Looper.myLooper() ?: Looper.getMainLooper())
        LocationServices.callbacks[callback] = handler
        // Only the GPS provider feeds updates, whatever the request's priority, and
        // fastestInterval is not used.
        if (locationManager.allProviders.contains(AndroidLocationManager.GPS_PROVIDER)) {
            val listener = android.location.LocationListener { LocationServices.deliver(callback, handler, it) }
            locationManager.requestLocationUpdates(AndroidLocationManager.GPS_PROVIDER, request.interval,
                request.minUpdateDistanceMeters, listener, handler.looper)
            LocationServices.gpsListeners[callback] = listener
        }
        fix()?.let { LocationServices.deliver(callback, handler, it) }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        LocationServices.callbacks.remove(callback)
        LocationServices.gpsListeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

class Geofence(
    val requestId: String?, val latitude: Double, val longitude: Double, val radius: Float,
    val expirationDuration: Long, val transitionTypes: Int, val loiteringDelay: Int, val notificationResponsiveness: Int,
) {
    class Builder {
        private var requestId: String? = null
        private var lat = 0.0
        private var lng = 0.0
        private var radius = 0f
        private var expiration = 0L
        private var transitions = 0
        private var loitering = 0
        private var responsiveness = 0
        fun setRequestId(id: String) = apply { requestId = id }
        fun setCircularRegion(latitude: Double, longitude: Double, radius: Float) =
            apply { lat = latitude; lng = longitude; this.radius = radius }
        fun setExpirationDuration(millis: Long) = apply { expiration = millis }
        fun setTransitionTypes(types: Int) = apply { transitions = types }
        fun setLoiteringDelay(millis: Int) = apply { loitering = millis }
        fun setNotificationResponsiveness(millis: Int) = apply { responsiveness = millis }
        fun build() = Geofence(requestId, lat, lng, radius, expiration, transitions, loitering, responsiveness)
    }

    companion object {
        const val GEOFENCE_TRANSITION_ENTER = 1
        const val GEOFENCE_TRANSITION_EXIT = 2
        const val GEOFENCE_TRANSITION_DWELL = 4
    }
}

class GeofencingRequest(val geofences: List<Geofence>) {
    class Builder {
        private val geofences = mutableListOf<Geofence>()
        fun addGeofence(geofence: Geofence) = apply { geofences += geofence }
        fun build() = GeofencingRequest(geofences.toList())
    }
}

class GeofencingClient internal constructor() {
    /**
     * Only stores the geofences: the pending intent is never sent, so no enter, exit or dwell
     * transition reaches the app, unlike Play services.
     */
    fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent?): Task<Void?> {
        request.geofences.forEach { g -> LocationServices.geofences[g.requestId] = g }
        return Tasks.forResult(null)
    }

    fun removeGeofences(requestIds: List<String>): Task<Void?> {
        requestIds.forEach { LocationServices.geofences.remove(it) }
        return Tasks.forResult(null)
    }
}

object LocationServices {
    private val geofencingClient = GeofencingClient()
    internal val callbacks = LinkedHashMap<LocationCallback, Handler>()
    internal val gpsListeners = HashMap<LocationCallback, android.location.LocationListener>()
    /** The geofences the app has added, by request id. */
    val geofences = LinkedHashMap<String?, Geofence>()

    /** The run's current fix; null means the device has no location. */
    private var current: Location? = null
    @JvmStatic
    val fix: Location? get() = current

    /** Sets (or clears, with null) the fix and hands a new one to every registered callback. */
    @JvmStatic
    fun setFix(location: Location?) {
        current = location
        if (location != null) callbacks.forEach { (callback, handler) -> deliver(callback, handler, location) }
    }

    internal fun deliver(callback: LocationCallback, handler: Handler, location: Location) {
        handler.post { if (callbacks.containsKey(callback)) callback.onLocationResult(LocationResult(listOf(location))) }
    }

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context.applicationContext)

    @JvmStatic
    fun getGeofencingClient(context: Context) = geofencingClient
}
