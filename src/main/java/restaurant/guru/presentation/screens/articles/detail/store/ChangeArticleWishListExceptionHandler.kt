/*
 * Registers under the given key as a coroutine exception handler for wish-list changes;
 * handleException does nothing, so an uncaught exception reaching it is dropped.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ChangeArticleWishListExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(
        key
    ), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

    }
}
