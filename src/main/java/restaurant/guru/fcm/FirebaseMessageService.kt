/*
 * Receives Firebase Cloud Messaging callbacks using Hilt-injected collaborators: new device tokens
 * are sent through FcmInterceptor's flow, which is collected in a scope the service owns, and
 * incoming messages are passed straight to RemoteMessageHandler.
 */
package restaurant.guru.fcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import restaurant.guru.common.notification.RemoteMessageHandler
import restaurant.guru.domain.FcmInterceptor
import timber.log.Timber

@AndroidEntryPoint
class FirebaseMessageService : Hilt_FirebaseMessageService() {

    @Inject
    lateinit var fcmInterceptor: FcmInterceptor

    @Inject
    lateinit var messageHandler: RemoteMessageHandler

    /**
     * Unconfined starts collecting the token flow on the calling thread until it first suspends.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineName("FCM scope"))

    override fun onNewToken(token: String) {
        Timber.tag("FIREBASE_MSG_SERVICE").d("@@@ FirebaseMsgService.onNewToken")
        // Failures while sending the token are ignored
        fcmInterceptor.sendDeviceToken(token)
            .catch { }
            .launchIn(scope)
    }

    /**
     * The handler runs directly on the callback thread; no coroutine is started here.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Log.e("Notifier", "FirebaseMessageService onMessageReceived")
        messageHandler(message)
    }
}
