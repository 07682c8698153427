/*
 * Posts a notification that opens MainActivity with a notification_id extra.
 * sendIntentNotification first makes sure the default channel exists on API 26+, then builds an
 * auto-cancelling notification on that channel and posts it under the tag "default". Its numeric
 * id is the parsed id, so "42" posts as 42, while any id that does not parse, such as "abc", falls
 * back to 1, and those replace one another.
 */
package restaurant.guru.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import restaurant.guru.R
import restaurant.guru.presentation.activity.MainActivity

class Notifier @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun sendIntentNotification(id: String, title: String, body: String) {
        // This must run before notify, because on API 26+ a notification posted to a channel that
        // does not exist is not shown.
        createDefaultNotificationChannel()

        with(NotificationManagerCompat.from(context)) {
            notify("default", id.toIntOrNull() ?: 1, buildNotification(title, body, getPendingIntent(id)))
        }
    }

    private fun buildNotification(title: String, body: String, intent: PendingIntent): Notification {
        // This reads the same channel id resource that createDefaultNotificationChannel registers,
        // and auto-cancel dismisses the notification when it is tapped.
        return NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()
    }

    private fun getPendingIntent(id: String): PendingIntent {
        val placeIntent = getPlaceIntent()
        // With SINGLE_TOP, a MainActivity already on top receives the intent through onNewIntent
        // instead of a second copy being started.
        placeIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        placeIntent.putExtra("notification_id", id)
        // The request code is derived from the id, so UPDATE_CURRENT only rewrites
        // notification_id for a pending notification with the same id.
        return PendingIntent.getActivity(
            context,
            id.hashCode(),
            placeIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getPlaceIntent(): Intent {
        return Intent(context, MainActivity::class.java)
    }

    private fun createDefaultNotificationChannel(){
        val channelId = context.getString(R.string.default_notification_channel_id)
        createNotificationChannel(channelId)
    }

    private fun createNotificationChannel(channelId: String){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val channelName = "PLACE_NOTIFICATION"
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            // Creating a channel whose id already exists does not change its importance, so this
            // importance applies only the first time.
            val channel = NotificationChannel(channelId, channelName, importance)
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }
}
