/*
 * Coroutine context element that implements CoroutineExceptionHandler; passing
 * CoroutineExceptionHandler.Key to the base class lets coroutines find it as their exception
 * handler.
 */
package restaurant.guru.presentation.screens.articles.map.store

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ShareRestaurantExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
