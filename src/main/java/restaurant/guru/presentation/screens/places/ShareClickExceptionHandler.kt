/*
 * A coroutine exception handler that swallows any uncaught exception reaching it, so a coroutine
 * launched with it in its context fails silently.
 */
package restaurant.guru.presentation.screens.places

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key is taken from the caller and handed straight to the base element.
 */
class ShareClickExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Failures are ignored.
    }
}
