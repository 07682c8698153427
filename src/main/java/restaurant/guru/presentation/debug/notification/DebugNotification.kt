/*
 * Holds the system NotificationManager for the application context and cancels any notification
 * with NOTIFY_ID. A private helper registers a low-importance channel under CHANNEL_ID with the
 * user-visible name "Debug Settings".
 */
package restaurant.guru.presentation.debug.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import restaurant.guru.data.Preferences

class DebugNotification @Inject constructor(
    private val preferences: Preferences,
    @ApplicationContext private val context: Context,
) {

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun showNotification() {
    }

    fun removeNotification() {
        // Cancelling an id that has no active notification does nothing, so this call can be
        // repeated.
        notificationManager.cancel(NOTIFY_ID)
    }

    private fun createChannel() {
        // IMPORTANCE_LOW shows the notification without sound. Creating a channel whose id already
        // exists does not change its importance.
        val channel = NotificationChannel(CHANNEL_ID, "Debug Settings", NotificationManager.IMPORTANCE_LOW)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }

    companion object {
        const val CHANGE_PORT_INTENT = "CHANGE_PORT_INTENT"

        private const val NOTIFY_ID = 33213
        private const val CHANNEL_ID = "325"
    }
}
