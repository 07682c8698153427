/*
 * Coroutine context element that implements CoroutineExceptionHandler, registered under the key
 * given to the base class so coroutines find it as their handler.
 */
package restaurant.guru.presentation.screens.articles.map.store

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class StoreExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
