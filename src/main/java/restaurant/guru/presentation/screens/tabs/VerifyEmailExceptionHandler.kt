/*
 * Exception handler for the email-verification coroutine that forwards any failure to the store as
 * a new intent. This way verifyEmailResult handles errors through the same path as success, which
 * passes null.
 */
package restaurant.guru.presentation.screens.tabs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.orbitmvi.orbit.syntax.simple.intent

internal class VerifyEmailExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val store: TabsStore
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        store.intent { verifyEmailResult(exception, store) }
    }
}
