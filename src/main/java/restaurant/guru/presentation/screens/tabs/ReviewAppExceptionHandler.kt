/*
 * Coroutine exception handler whose handleException ignores both arguments, so any exception
 * routed to it is dropped without logging or rethrow.
 */
package restaurant.guru.presentation.screens.tabs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ReviewAppExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
}
