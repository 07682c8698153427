/*
 * Coroutine context element registered under the given key as an exception handler. Its
 * handleException leaves the exception unused, with no state update or side effect.
 */
package restaurant.guru.presentation.screens.tabs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SendReviewAppExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
    }
}
