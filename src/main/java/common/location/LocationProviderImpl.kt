/*
 * Wraps the fused location client to give one-shot fixes as a suspend call and continuous tracking
 * as callbacks. The class is itself the LocationCallback registered for tracking, so
 * onLocationResult forwards each fix to the onUpdate stored by startLocationTracking. The looper
 * thread and the stored callback are set together when tracking starts and cleared together when
 * it stops. requestLocationUpdates and removeLocationUpdates pass outside callbacks straight to
 * the client and touch neither field.
 */
package common.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.HandlerThread

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import location.common.location.GmsLocationRequestUtils

import restaurant.guru.common.location.LocationProvider
import restaurant.guru.common.location.LocationRequestOptions
import restaurant.guru.common.location.toLocationInfo
import restaurant.guru.location.data.model.LocationDataResult
import restaurant.guru.location.data.model.NotFoundLocationException
import restaurant.guru.location.data.model.UnknownLocationException
import restaurant.guru.location.domain.model.LocationInfo

import timber.log.Timber

/**
 * Because this object is its own LocationCallback, each instance runs at most one tracking
 * session, and starting a new session replaces the old one.
 */
@SuppressLint("LogNotTimber")
class LocationProviderImpl @Inject constructor(
    @ApplicationContext context: Context,
): LocationCallback(), LocationProvider {

    /**
     * Background thread whose looper receives tracking updates; it is null while no tracking is
     * running.
     */
    private var looperThreadFused: HandlerThread? = null
    private var callbackTrackingLocation: ((LocationDataResult) -> Unit)? = null

    /**
     * Created on first use, so constructing the provider does not touch the client library.
     */
    private val locationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    init {
        Timber.d("DEBUGLOCATION pid=${android.os.Process.myPid()} GmsFusedLocationProvider hashCode=${hashCode()} init")
    }

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(
        isCoarseLocation: Boolean,
        isNeedNetworkProvider: Boolean
    ): LocationInfo {
        // Turns the client's Task listeners into a coroutine result. A success with a null fix
        // ends as NotFoundLocationException, and a task failure is wrapped in
        // UnknownLocationException.
        return suspendCancellableCoroutine { continuation ->
            val cancellationTokenSource = CancellationTokenSource()
            locationClient.getCurrentLocation(
                GmsLocationRequestUtils.getRequest(isCoarseLocation),
                cancellationTokenSource.token
            ).addOnSuccessListener { location ->
                val result = checkAvailabilityLocation(location)
                result.locationInfo?.let {
                    continuation.resume(it)
                }
                result.error?.let {
                    continuation.resumeWithException(it)
                }
            }.addOnFailureListener { err ->
                continuation.resumeWithException(UnknownLocationException(err))
            }
            // Cancelling the coroutine cancels the token, so the pending client request is
            // dropped.
            continuation.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }

    /**
     * A non-null fix becomes a success holding its LocationInfo. A null fix, which the client
     * returns when no location is available, becomes a NotFoundLocationException error.
     */
    private fun checkAvailabilityLocation(location: Location?): LocationDataResult {
        return when {
            location != null -> {
                LocationDataResult.success(location.toLocationInfo())
            }
            else -> {
                LocationDataResult.error(NotFoundLocationException(Exception("not found location")))
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun startLocationTracking(
        request: LocationRequestOptions,
        onUpdate: (LocationDataResult) -> Unit,
        isNeedNetworkProvider: Boolean
    ) {
        // Any earlier session is torn down first, because the same object is the registered
        // callback and the old thread would otherwise keep running.
        stopLocationTracking()
        looperThreadFused = HandlerThread(THREAD_NAME_FUSED).apply {
            start()
        }
        // Stored before registering, so an update that arrives at once is not dropped.
        callbackTrackingLocation = onUpdate
        // Updates are delivered on the handler thread's looper, so onUpdate runs off the main
        // thread.
        locationClient.requestLocationUpdates(
            toGmsLocationRequest(request),
            this,
            looperThreadFused?.looper
        )
    }

    @SuppressLint("MissingPermission")
    override fun stopLocationTracking() {
        // Cleared first, so a delivery already in flight finds no callback and is ignored.
        callbackTrackingLocation = null
        locationClient.removeLocationUpdates(this)
        looperThreadFused?.quit()
        looperThreadFused = null
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(
        request: LocationRequest,
        locationCallback: LocationCallback,
    ) {
        locationClient.requestLocationUpdates(request, locationCallback, null)
    }

    override fun removeLocationUpdates(locationCallback: LocationCallback) {
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        // Results without a last fix are skipped rather than reported as errors.
        locationResult.lastLocation ?: return
        callbackTrackingLocation?.invoke(LocationDataResult.success(locationResult.lastLocation!!.toLocationInfo()))
    }

    private fun toGmsLocationRequest(
        options: LocationRequestOptions
    ): LocationRequest {
        // The interval is in milliseconds and the priority is always high accuracy. With interval
        // 5000 and distanceFilter 10, updates come about every 5 s, but only after the device has
        // moved 10 m.
        val builder = LocationRequest.Builder(options.interval)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setMinUpdateDistanceMeters(options.distanceFilter)
        return builder.build()
    }

    companion object {
        private const val LOG_TAG = "GmsFusedLocationProvider"
        private const val THREAD_NAME_FUSED = "thread_name_tracking_fused"
    }
}
