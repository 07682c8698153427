/*
 * Supplies the app's current location, using a single GPS fix when both GPS and location
 * permission are on and an IP-based city lookup otherwise or when the fix fails. The change
 * methods update two booleans in a state flow. Each change in whether both are on restarts
 * locationInfoFlow, which emits one freshly fetched LocationInfo. Both fetch paths store their
 * result in locationInfo and tempBadLocation, while tracking updates write only locationInfo. IP
 * lookups run in a private supervisor scope so that concurrent callers can share one request.
 */
package restaurant.guru.location.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.update
import restaurant.guru.data.model.CityResponse
import restaurant.guru.data.remoteDataSource.api.GeoApi
import restaurant.guru.location.data.manager.LocationManager
import restaurant.guru.location.data.model.LocationDataResult
import restaurant.guru.location.data.model.LocationParametersEnables
import restaurant.guru.location.domain.model.CurrentLocation
import restaurant.guru.location.domain.model.Location
import restaurant.guru.location.domain.model.LocationCityByIpData
import restaurant.guru.location.domain.model.LocationInfo
import timber.log.Timber

@Singleton
class LocationRepository @Inject constructor(
    private val geoApi: GeoApi,
    private val locationManager: LocationManager,
) {
    private var locationInfo: LocationInfo? = null
    @get:JvmName("tempBadLocation")
    var tempBadLocation:LocationInfo? = null
        private set

    /**
     * The supervisor keeps one failed IP lookup from cancelling later ones. Its children are the
     * running lookups that fetchLocationByIp looks for.
     */
    private val geoDetectJob: CoroutineContext = SupervisorJob() + CoroutineExceptionHandler { _, t -> }
    private val getScope = CoroutineScope(Dispatchers.IO + geoDetectJob)


    private val isLocationParametersEnableFlow = MutableStateFlow(LocationParametersEnables())

    fun changeGpsEnableState(isEnable: Boolean) = isLocationParametersEnableFlow.update { location -> location.copy(isGpsEnable = isEnable) }
    fun isLocationPermissionGranted(): StateFlow<LocationParametersEnables> = isLocationParametersEnableFlow.asStateFlow()
    fun changeLocationPermissionState(isGranted: Boolean) =
        isLocationParametersEnableFlow.update { location -> location.copy(isLocationPermissionGranted = isGranted) }

    /**
     * This is the same combined test that locationInfoFlow maps each state to.
     */
    fun inLocationEnable() = isLocationParametersEnableFlow.value.run { isGpsEnable && isLocationPermissionGranted }

    /**
     * Because of distinctUntilChanged, toggling one flag while the combined value stays the same
     * does not refetch. flatMapLatest cancels an in-flight fetch when the combined value flips.
     * retryWhen restarts the whole chain on an exception up to three times (attempts 0, 1 and 2),
     * for example when the IP lookup fails.
     */
    @get:JvmName("locationInfoFlow")
    val locationInfoFlow: Flow<LocationInfo> = isLocationParametersEnableFlow.map { it.isGpsEnable && it.isLocationPermissionGranted }
        .distinctUntilChanged()
        .flatMapLatest {
            flow {
                val locationInfo: LocationInfo = if (it) {
                    try {
                        // requireNotNull turns a timeout, which returns null, into an exception,
                        // so a timeout and a GPS error both fall back to the IP lookup.
                        requireNotNull(fetchLocation())
                    } catch (ignore: Throwable) {
                        fetchLocationByIp()
                    }
                } else fetchLocationByIp()
                emit(locationInfo)
            }
        }
        .retryWhen { cause, attempt ->
            attempt < 3
        }

    private suspend fun getSingleLocation(isCoarseLocation: Boolean = false): LocationInfo {
        Timber.d(
            null as Throwable?,
            "DEBUGLOCATION pid=${android.os.Process.myPid()} LocationRepository hashCode=${hashCode()} getSingleLocation"
        )
        return locationManager.getSingleLocation(isCoarseLocation)
    }

    fun resetLocationIfNeed(isGranted: Boolean) {
        // Drops a cached location whose source no longer fits the permission. An IP-derived
        // location is discarded once permission is granted, and a user location once it is
        // revoked.
        if (locationInfo?.currentLocation == CurrentLocation.Web && isGranted) locationInfo = null
        if (locationInfo?.currentLocation == CurrentLocation.User && !isGranted) locationInfo = null
    }

    fun startLocationTracking(onUpdate: (LocationDataResult) -> Unit) {
        locationManager.startLocationTracking { result ->
            onUpdate(result)
            // The caller sees each result before the cache changes. Results without locationInfo
            // leave the cache as it was.
            result.locationInfo?.let { locationInfo = it }
        }
    }

    suspend fun fetchCityIdByGeo(params: Map<String, String>): CityResponse = geoApi.citydetect(params)

    /**
     * Returns null if no fix arrives within WAIT_TIME (15 seconds). The fields are written only on
     * success.
     */
    private suspend fun fetchLocation(): LocationInfo? = withTimeoutOrNull(WAIT_TIME) {
         return@withTimeoutOrNull getSingleLocation().also { info ->
             locationInfo = info
             tempBadLocation = info
         }
    }

    // Reuses an IP lookup that is still running instead of starting a second one
    private suspend fun fetchLocationByIp(): LocationInfo {
        // Finished children detach from the parent job, so any child found here is a lookup still
        // running. The cast holds because only this method starts coroutines in getScope, and each
        // one returns a LocationInfo.
        val async = geoDetectJob.job.children.firstOrNull()

        if (async != null) return (async as Deferred<*>).await() as LocationInfo
        return getScope.async {
            geoApi.geodetect().run {
                val info = LocationInfo(
                    fixTime = System.currentTimeMillis(),
                    currentLocation = CurrentLocation.Web,
                    cityByIpData = LocationCityByIpData("ci$cityId", city, Location(latitude, longitude))
                )
                locationInfo = info
                tempBadLocation= info
                info
            }
        }.await()
    }

    companion object{
        private const val WAIT_TIME = 15000L
        private const val LOG_TAG = "LocationRepository"
    }

    /**
     * locationInfoFlow is a cold flow, so each collector runs its own fetch chain.
     */
    fun getLocationInfoFlow(): Flow<LocationInfo> = locationInfoFlow

    fun getTempBadLocation(): LocationInfo? = tempBadLocation
}
