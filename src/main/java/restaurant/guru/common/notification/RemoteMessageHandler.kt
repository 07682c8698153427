package restaurant.guru.common.notification

import com.google.firebase.messaging.RemoteMessage

/**
 * Turns a received push message into what the user sees.
 */
interface RemoteMessageHandler {
    operator fun invoke(message: RemoteMessage)
}
