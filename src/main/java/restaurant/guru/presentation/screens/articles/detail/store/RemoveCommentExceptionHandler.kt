/*
 * Registers under the given key as a coroutine exception handler for comment removal; its
 * handleException body is empty, so an uncaught exception causes no action.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RemoveCommentExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

    }
}
