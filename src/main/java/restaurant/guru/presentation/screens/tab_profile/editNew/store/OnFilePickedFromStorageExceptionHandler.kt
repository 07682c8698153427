/*
 * Coroutine context element that acts as an exception handler: uncaught exceptions from coroutines
 * running with it reach handleException, which ignores them.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class OnFilePickedFromStorageExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler
{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are swallowed.
    }
}
