/*
 * Forwards each incoming push message to Notifier as an intent notification.
 */
package common.notification

import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import restaurant.guru.common.notification.RemoteMessageHandler
import restaurant.guru.notification.Notifier

class RemoteMessageHandlerImpl @Inject constructor(
    private val notifier: Notifier,
): RemoteMessageHandler {

    override fun invoke(message: RemoteMessage) {
        notifier.sendIntentNotification(
            id = message.data.getOrDefault("notification_id", "")!!,
            title = message.notification?.title.orEmpty(),
            body = message.notification?.body.orEmpty(),
        )
    }

}
