/*
 * Provides a coroutine exception handler for the subscribe-on-new click that takes uncaught
 * failures so they do not reach the default handler.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Because the key must be CoroutineExceptionHandler.Key, combining this into a context overrides
 * any earlier exception handler.
 */
class ArticleStoreOnArticlesSubscribeOnNewSubscribeClickExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Failures are silently ignored.
    }
}
