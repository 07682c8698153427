/*
 * Connects the main activity's lifecycle callbacks to app-wide services and rebroadcasts most of
 * them as LifecycleActivityEvent values on the shared SharedMemoryStorage event flow. The init
 * block listens on that same flow to set two flags the activity observes: one for the preview stub
 * and one for the location service. On creation it also starts the map and loads the notification
 * config in the background. Restore handling reloads filters, notifies
 * ActivityRestoreEventObserver subscribers at once, and repeats the event on the shared flow after
 * a short delay. Deep links arrive through notification intents or Branch results.
 */
package restaurant.guru.presentation.activity

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import restaurant.guru.common.location.checkLocationPermission
import restaurant.guru.common.map.MapInitializer
import restaurant.guru.data.Preferences
import restaurant.guru.domain.FiltersInteractor
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.NotificationInteractor
import restaurant.guru.domain.SpeedLogInteractor
import restaurant.guru.domain.notifications.NotificationConfigWhereIn
import restaurant.guru.location.data.model.LocationPermissionCheckResult
import restaurant.guru.presentation.activity.shared.LifecycleActivityEvent
import restaurant.guru.presentation.debug.notification.DebugNotification
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.presentation.screens.tabs.shared.PreviewStub
import restaurant.guru.presentation.screens.tabs.shared.StartLocationService
import restaurant.guru.presentation.screens.tabs.shared.StopLocationService
import restaurant.guru.presentation.utils.appLink.BranchDeeplinkHandler
import restaurant.guru.utils.ActivityRestoreEventObserver
import restaurant.guru.utils.SharedMemoryStorage

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val speedLogInteractor: SpeedLogInteractor,
    private val locationInteractor: LocationInteractor,
    private val mapInitializer: MapInitializer,
    private val debugNotification: DebugNotification,
    private val preferences: Preferences,
    private val branchDeeplinkHandler: BranchDeeplinkHandler,
    private val filtersInteractor: FiltersInteractor,
    private val notificationInteractor: NotificationInteractor,
    @ApplicationContext private val context: Context,
) : ViewModel(), ContainerHost<MainActivityState, MainActivitySideEffect> {

    /**
     * Backing flag for isStudPreviewVisible; only the init collector writes it, from PreviewStub
     * events.
     */
    private val _isStudPreviewVisible = MutableStateFlow(value = false)
    val isStudPreviewVisible = _isStudPreviewVisible.asStateFlow()

    val onBackPressedEvent = Channel<Unit>()

    /**
     * Public and mutable: StartLocationService events or a Geo notification config set it to true,
     * and StopLocationService sets it to false. tryEmit on a MutableStateFlow always succeeds, and
     * emitting the current value again does not notify collectors.
     */
    val isStartLocationService = MutableStateFlow(value = false)

    override val container: Container<MainActivityState, MainActivitySideEffect> =
        container(MainActivityState)

    init {
        // The collector runs in viewModelScope and stops when the ViewModel is cleared. The
        // lifecycle events this class emits come back here too and fall into the else branch.
        SharedMemoryStorage.eventFlow
            .onEach {
                when (it) {
                    PreviewStub.HidePreviewStub -> {
                        _isStudPreviewVisible.value = false
                    }
                    PreviewStub.ShowPreviewStub -> {
                        _isStudPreviewVisible.value = true
                    }
                    StartLocationService -> {
                        isStartLocationService.tryEmit(true)
                    }
                    StopLocationService -> {
                        isStartLocationService.tryEmit(false)
                    }
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)

        // These run once per ViewModel instance, so an activity recreation that keeps the
        // ViewModel does not repeat them.
        mapInitializer.invoke()
        loadNotificationConfig()
    }

    fun onCreate() {
        // The GPS state is read once here; later changes arrive through onGpsEnabledStateChanged.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsProviderEnable =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        locationInteractor.changeGpsEnableState(isGpsProviderEnable)
    }

    fun onStart() {
        SharedMemoryStorage.eventFlow.tryEmit(value = LifecycleActivityEvent.OnStart)
        debugNotification.showNotification()
        speedLogInteractor.sendLogs()
    }

    fun onResume() {
        // The check runs on every resume, so a permission changed in system settings while the app
        // was in the background is picked up on return.
        val locationPermissionResult = context.checkLocationPermission()
        // Any result other than DENIED is reported as granted.
        val isLocationServiceEnable =
            locationPermissionResult != LocationPermissionCheckResult.DENIED
        locationInteractor.changeLocationPermissionState(
            isGranted = isLocationServiceEnable
        )
        SharedMemoryStorage.eventFlow.tryEmit(value = LifecycleActivityEvent.OnResume)
    }

    fun onPause() {
        SharedMemoryStorage.eventFlow.tryEmit(value = LifecycleActivityEvent.OnPause)
    }

    fun onStop() {
        SharedMemoryStorage.eventFlow.tryEmit(value = LifecycleActivityEvent.OnStop)
        // Logs saved here on stop are the ones sendLogs sends on the next start.
        speedLogInteractor.saveLogs()
        debugNotification.removeNotification()
    }

    fun onGpsEnabledStateChanged(isEnable: Boolean) {
        locationInteractor.changeGpsEnableState(isEnable)
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Subscribers are written into the bundle before the event goes out on the shared flow.
        ActivityRestoreEventObserver.saveSubscribers(outState = outState)
        SharedMemoryStorage.eventFlow.tryEmit(
            value = LifecycleActivityEvent.OnSaveInstanceState(outState = outState)
        )
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The empty handler swallows any exception from loadInitialFilters, so a failed load
        // leaves the filters unchanged instead of crashing.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> },
        ) {
            filtersInteractor.loadInitialFilters()
        }
        // Restore subscribers get the event synchronously, before any shared-flow listener does.
        ActivityRestoreEventObserver.emitLifecycleEvent(
            event = LifecycleActivityEvent.OnRestoreInstanceState(
                saveInstanceState = savedInstanceState
            )
        )
        viewModelScope.launch {
            // Shared-flow listeners get the restore event about 200 ms later than the direct
            // subscribers. The delay does not wait for the filter load to finish.
            delay(timeMillis = 200)
            SharedMemoryStorage.eventFlow.tryEmit(
                value = LifecycleActivityEvent.OnRestoreInstanceState(
                    saveInstanceState = savedInstanceState
                )
            )
        }
    }

    fun changePort() {
        // This is a blocking call, so it runs on the caller's thread.
        preferences.changePortBlocking()
        debugNotification.removeNotification()
    }

    fun handleOnNewIntent(intent: Intent) {
        // No event is sent if the extras are missing, the key is absent, or the id is blank. The
        // "" default sends an absent key into the same blank check.
        intent.extras?.getString("notification_id", "")?.let {
            if (it.isNotBlank()) {
                SharedMemoryStorage.eventFlow.tryEmit(IntentData.OpenPlaces(notificationId = it))
            }
        }
    }

    fun branchResult(
        branchUniversalObject: BranchUniversalObject?,
        referringParams: JSONObject?,
        error: BranchError?,
    ) {
        // && binds tighter than ||, so this is true when there is no error and an object exists,
        // or whenever referringParams is non-null, even alongside an error. The handler gets
        // Branch's latest referring params, not the referringParams argument.
        if (error == null && branchUniversalObject != null
            || referringParams != null
        ) {
            branchDeeplinkHandler.handleBranchDeeplink(
                Branch.getInstance().latestReferringParams
            )
        }
    }

    private fun loadNotificationConfig() {
        // The work runs on IO and any failure is swallowed. Only a Geo config changes the flag,
        // and only to true; no other config turns it off.
        viewModelScope.launch(
            context = Dispatchers.IO + CoroutineExceptionHandler { _, _ -> },
        ) {
            val config = notificationInteractor.loadConfig()
            if (config.whereIn == NotificationConfigWhereIn.Geo) {
                isStartLocationService.tryEmit(value = true)
            }
        }
    }
}
