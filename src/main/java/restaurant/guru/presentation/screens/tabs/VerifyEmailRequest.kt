/*
 * Shows the loader through an intent and awaits the repository verify call. It reports null to
 * verifyEmailResult only when that call returns without throwing.
 */
package restaurant.guru.presentation.screens.tabs

import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.intent
import restaurant.guru.presentation.screens.splash.VerifyEmail

internal suspend fun CoroutineScope.verifyEmailRequest(
    store: TabsStore,
    verify: VerifyEmail
) {
    store.intent { verifyEmailStarted() }
    store.authRepository.verify(verify.token, verify.id)
    store.intent { verifyEmailResult(null, store) }
}
