/*
 * Coroutine context element that serves as the exception handler for coroutines it is installed
 * in.
 */
package restaurant.guru.presentation.screens.restaurant

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Using CoroutineExceptionHandler as the key lets coroutines find this element when they look up
 * their handler.
 */
class ShareLinkExceptionHandler () : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    // Failures while creating the share link are silently ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }

}
