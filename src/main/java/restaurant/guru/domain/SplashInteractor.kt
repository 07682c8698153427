/*
 * Prepares the app at launch: load builds four flows that detect and save the current city, load
 * initial filters, send the push messaging token and verify an email link, then combines them into
 * the bottom tab to open. The profile tab is chosen only when verification succeeds, otherwise
 * home. The remaining methods start location tracking, report whether an update is shown or
 * required, and pass the location permission state on.
 */
package restaurant.guru.domain

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine
import restaurant.guru.data.Preferences
import restaurant.guru.data.repository.AppRepository
import restaurant.guru.data.repository.AuthRepository
import restaurant.guru.data.repository.SearchRepository
import restaurant.guru.domain.entity.AppNeedUpdate
import restaurant.guru.domain.entity.Place
import restaurant.guru.location.data.LocationRepository
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.screens.splash.VerifyEmail
import restaurant.guru.utils.coroutines.singleFlow
import timber.log.Timber

class SplashInteractor @Inject constructor(
    private val authRepository: AuthRepository,
    private val locationRepository: LocationRepository,
    private val searchRepository: SearchRepository,
    private val appRepository: AppRepository,
    private val filtersInteractor: FiltersInteractor,
    private val gson: Gson,
    private val preferences: Preferences
) {

    /**
     * Only the fourth flow's value reaches the result, but combine emits nothing until every flow
     * has emitted, so the tab arrives only after each setup step has produced a value.
     */
    suspend fun load(verify: VerifyEmail?): Flow<BottomTab> {
        val flows = arrayOf(
            singleFlow {
                val info = locationRepository.getLocationInfoFlow().first()
                // A device fix takes priority; when it is null, the location from the IP-based
                // city data is used.
                val location = info.location ?: info.cityByIpData.location
                val cityResponse = searchRepository.cityDetect(location.latitude, location.longitude)
                val place = Place(
                    cityResponse.id,
                    cityResponse.name,
                    location.latitude,
                    location.longitude,
                    cityResponse.locationId ?: ""
                )
                // The place is saved in preferences as JSON text.
                preferences.saveCityInPreferences(gson.toJson(place))
            },
            singleFlow { filtersInteractor.loadInitialFilters() },
            singleFlow {
                // A failed token request yields null instead of an error
                val token = suspendCoroutine<String?> { continuation ->
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            continuation.resume(task.result)
                        } else {
                            continuation.resume(null)
                        }
                    }
                }
                // Without a token nothing is sent, and this step still completes without an error.
                if (token != null) {
                    appRepository.sendDeviceToken(token)
                }
            },
            singleFlow {
                // With no verification data, home is chosen without any network call.
                if (verify == null) return@singleFlow BottomTab.TAB_HOME
                try {
                    authRepository.verify(verify.token, verify.id)
                } catch (e: Exception){
                    Timber.e(e)
                    return@singleFlow BottomTab.TAB_HOME
                }
                return@singleFlow BottomTab.TAB_PROFILE
            }
        )
        // The tab to open comes from the email verification flow
        return combine(*flows) { it[3] as BottomTab }
    }

    fun startTrackingLocation() {
        // The callback is empty, so location updates are not handled here.
        locationRepository.startLocationTracking { }
    }

    fun checkAppNeedUpdate(): Flow<AppNeedUpdate> {
        return flow {
            val response = appRepository.checkAppVersion()
            // Only the two update flags from the version response are kept.
            emit(AppNeedUpdate(response.showUpdate, response.needUpdate))
        }
    }

    fun updateLocationPermission(isGranted: Boolean){
        locationRepository.changeLocationPermissionState(isGranted)
    }

}
