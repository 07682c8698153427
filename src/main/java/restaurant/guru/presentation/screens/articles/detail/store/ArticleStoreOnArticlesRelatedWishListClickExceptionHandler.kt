/*
 * Provides a coroutine exception handler for the related wish-list click that takes uncaught
 * failures so they do not reach the default handler.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Only CoroutineExceptionHandler.Key can be passed, so this element fills the exception-handler
 * slot of any context it joins.
 */
class ArticleStoreOnArticlesRelatedWishListClickExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Failures are silently ignored.
    }
}
