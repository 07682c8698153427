/*
 * A coroutine context element registered under whatever key it is given; it acts as a coroutine
 * exception handler that does nothing with what it receives.
 */
package restaurant.guru.presentation.screens.tab_home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ArticlePreviewFavoriteExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // Exceptions are deliberately ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
