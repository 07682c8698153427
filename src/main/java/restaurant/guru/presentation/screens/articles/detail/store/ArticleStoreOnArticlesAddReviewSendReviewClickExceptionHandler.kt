/*
 * Provides a coroutine exception handler for the send-review click that takes uncaught failures so
 * they do not reach the default handler.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Only CoroutineExceptionHandler.Key is accepted, so adding this element to a context replaces any
 * handler already there.
 */
class ArticleStoreOnArticlesAddReviewSendReviewClickExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Failures are silently ignored.
    }
}
