/*
 * Supplies a coroutine exception handler that swallows every uncaught failure in coroutines it is
 * installed on.
 */
package restaurant.guru.presentation.screens.articles.map.store

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key's type admits only the CoroutineExceptionHandler key object.
 */
class ShareClickExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Failures while sharing are silently ignored.
    }
}
