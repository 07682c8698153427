/*
 * Runs as a foreground service that writes each location fix into the cached notification config
 * as "lat,lng" under "geo". onStartCommand creates the channel, shows the notification and starts
 * tracking through the injected LocationProviderImpl. Each update launches a read-and-save on an
 * IO scope, and onDestroy stops tracking and cancels that scope. Both injected fields are set by
 * Hilt_LocationService.onCreate, so they are ready before onStartCommand reads them.
 */
package common.location.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import common.location.LocationProviderImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import restaurant.guru.R
import restaurant.guru.common.location.LocationRequestOptions
import restaurant.guru.domain.NotificationInteractor

/**
 * Foreground service for geo offers: while it runs, each location fix is saved as the "geo" of
 * the notification config, so the offers follow the user.
 */
@AndroidEntryPoint
class LocationService : Hilt_LocationService() {

    @Inject
    lateinit var locationProvider: LocationProviderImpl

    @Inject
    lateinit var notificationInteractor: NotificationInteractor

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later saves still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val channelId = getString(R.string.default_notification_channel_id)
        // Channels exist only from API 26; creating one whose id already exists does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(channelId, "PLACE_NOTIFICATION", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        startForeground(
            NOTIFICATION_ID,
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.restaurant_guru))
                .build()
        )
        // Asks for updates every 60000 ms or 500 m, without the network provider; fixes with no
        // location are skipped.
        locationProvider.startLocationTracking(
            request = LocationRequestOptions(interval = INTERVAL_MS, distanceFilter = DISTANCE_M),
            onUpdate = { result ->
                val location = result.locationInfo?.location ?: return@startLocationTracking
                scope.launch {
                    // Any failure of the fetch or the save is dropped, so a bad update only loses
                    // that one fix; the geo entry is added or replaced, e.g. 48.85,2.35.
                    runCatching {
                        notificationInteractor.saveConfig(
                            notificationInteractor.fetchCachedNotificationConfig() +
                                ("geo" to "${location.latitude},${location.longitude}")
                        )
                    }
                }
            },
            isNeedNetworkProvider = false,
        )
        // START_STICKY has the system recreate the service after it is killed and call
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        // Updates stop first, then saves still running are cancelled with the scope.
        locationProvider.stopLocationTracking()
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val NOTIFICATION_ID = 1001
        const val INTERVAL_MS = 60_000L
        const val DISTANCE_M = 500f
    }
}
