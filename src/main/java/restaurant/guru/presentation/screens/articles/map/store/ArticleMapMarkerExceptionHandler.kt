/*
 * A coroutine exception handler bound to an ArticleMapStore and registered under the given handler
 * key. It turns any uncaught exception in that context into a state update on the store.
 */
package restaurant.guru.presentation.screens.articles.map.store

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.models.Resource

class ArticleMapMarkerExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val store: ArticleMapStore
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // A failed marker load leaves the screen in its loaded state.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The reset goes through a new store intent rather than touching state directly. It
        // restores the same Loaded(Unit) as articleMapLoaded but leaves the markers unchanged, and
        // the exception is not recorded.
        store.intent { reduce { state.copy(resource = Resource.Loaded(Unit)) } }
    }
}
