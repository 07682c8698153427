/*
 * Hosts the app's Compose UI and passes the activity's lifecycle events, saved state, new intents
 * and deep-link results to MainActivityViewModel. Two broadcast receivers are registered in
 * onCreate and unregistered in onDestroy. A GPS provider change starts or stops LocationService,
 * and a system locale change ends the process. The view model controls the location service
 * through a flow collected only while resumed, and asks for back navigation through a channel.
 * Branch sessions start in onStart and are re-initialised from onNewIntent when the intent forces
 * a new session.
 */
package restaurant.guru.presentation.activity

import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import common.location.service.LocationService
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.system.exitProcess
import restaurant.guru.presentation.receiver.GpsEnableReceiver
import restaurant.guru.presentation.receiver.LocaleChangeReceiver
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.ui.theme.AppTheme
import restaurant.guru.utils.allLocationPermissionGranted

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), GpsEnableReceiver.GpsEnableStateChanged, OnBackPressedCallback,
    LocaleChangeReceiver.LanguageChange {

    private val viewModel: MainActivityViewModel by viewModels()
    /**
     * Both receivers get this activity as their listener, so their callbacks arrive in the two
     * onChanged overloads below.
     */
    private val locationEnableReceiver: GpsEnableReceiver = GpsEnableReceiver(this)
    private val localeChangeReceiver: LocaleChangeReceiver = LocaleChangeReceiver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // These registrations are paired with the unregistrations in onDestroy, so adding or
        // removing one means changing both.
        registerReceiver(locationEnableReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        registerReceiver(localeChangeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))

        lifecycleScope.launch {
            // Each lifecycle event becomes the matching view model call; ON_DESTROY and ON_ANY
            // fall to the else branch and are ignored.
            lifecycle.eventFlow.collectLatest {
                when (it) {
                    Lifecycle.Event.ON_CREATE -> viewModel.onCreate()
                    Lifecycle.Event.ON_START -> viewModel.onStart()
                    Lifecycle.Event.ON_STOP -> viewModel.onStop()
                    Lifecycle.Event.ON_RESUME -> viewModel.onResume()
                    Lifecycle.Event.ON_PAUSE -> viewModel.onPause()
                    else -> Unit
                }
            }
        }

        lifecycleScope.launch {
            // Collection runs only while resumed; it is cancelled on pause and restarted on the
            // next resume. The service starts only when the view model asks for it and all
            // location permissions are granted; otherwise it is stopped.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.isStartLocationService.collectLatest { start ->
                    if (start && allLocationPermissionGranted()) {
                        startLocationService()
                    } else {
                        stopLocationService()
                    }
                }
            }
        }

        lifecycleScope.launch {
            // receiveAsFlow hands each event to one collector only, and this collector is tied to
            // lifecycleScope rather than a resumed state.
            viewModel.onBackPressedEvent.receiveAsFlow().collectLatest {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        setContent {
            val isStudPreviewVisible by viewModel.isStudPreviewVisible.collectAsState()

            AppTheme {
                Content(
                    isStudPreviewVisible = isStudPreviewVisible,
                    intentData = handleIntent(intent),
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Starts a Branch session from the launch intent's data; the callback forwards the
        // universal object and error and passes null for the referring parameters.
        Branch
            .sessionBuilder(this)
            .withCallback { branchUniversalObject, linkProperties, error ->
                viewModel.branchResult(
                    branchUniversalObject,
                    null,
                    error,
                )
            }
            .withData(this.intent.data)
            .init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Exact string match: the view model changes port, a new task with MainActivity is started
        // with CLEAR_TASK and NEW_TASK, and the process exits with status 0.
        if (intent.data.toString() == "CHANGE_PORT_INTENT") {
            viewModel.changePort()
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            exitProcess(0)
        } else {
            handleDeeplink(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.onSaveInstanceState(outState = outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        viewModel.onRestoreInstanceState(savedInstanceState = savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onDestroy() {
        unregisterReceiver(locationEnableReceiver)
        unregisterReceiver(localeChangeReceiver)
        super.onDestroy()
    }

    /**
     * Uses the same permission gate as the resumed-state collector, then tells the view model the
     * GPS state whatever the outcome.
     */
    override fun onChanged(isEnable: Boolean) {
        if (isEnable && allLocationPermissionGranted()) {
            startLocationService()
        } else {
            stopLocationService()
        }

        viewModel.onGpsEnabledStateChanged(isEnable = isEnable)
    }

    override fun onBack() {
        finish()
    }

    /**
     * Any locale change ends the process with status 0, and nothing here restarts it.
     */
    override fun onChanged(locale: Locale) {
        exitProcess(0)
    }

    private fun handleDeeplink(intent: Intent) {
        // Only a present extra set to true re-initialises Branch; every other intent goes to the
        // view model.
        if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
            handleBranchDeeplink()
        } else {
            viewModel.handleOnNewIntent(intent)
        }
    }

    private fun handleBranchDeeplink() {
        Branch
            .sessionBuilder(this)
            .withCallback { referringParams, error ->
                viewModel.branchResult(
                    null,
                    referringParams,
                    error,
                )
            }
            .reInit()
    }

    private fun handleIntent(intent: Intent): IntentData {
        // A non-blank notification id takes priority. For example, an empty notification_id with
        // RESTAURANT_ID 42 gives OpenRestaurant("42"), while an id of 0 or below gives EMPTY.
        intent.extras?.getString("notification_id", "")?.let {
            if (it.isNotBlank()) {
                return IntentData.OpenPlaces(notificationId = it)
            }
        }
        // RestaurantPageActivity's restaurant, for a start that its event on the shared flow comes too early for.
        intent.getLongExtra("RESTAURANT_ID", 0).takeIf { it > 0 }?.let { return IntentData.OpenRestaurant(it.toString()) }
        return IntentData.EMPTY
    }

    private fun startLocationService() {
        val serviceIntent = Intent(this, LocationService::class.java)
        // From API 26 (O) this path uses startForegroundService; older versions use a plain
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    private fun stopLocationService() {
        val serviceIntent = Intent(this, LocationService::class.java)
        stopService(serviceIntent)
    }
}
