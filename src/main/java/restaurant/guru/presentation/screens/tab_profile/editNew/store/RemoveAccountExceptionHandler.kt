/*
 * Supplies a coroutine exception handler whose handleException does nothing, so uncaught
 * exceptions in a coroutine carrying it end quietly.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The only possible argument is the CoroutineExceptionHandler.Key companion object, the key under
 * which coroutines find the handler in their context.
 */
class RemoveAccountExceptionHandler(key : CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        // Exceptions are silently ignored.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
