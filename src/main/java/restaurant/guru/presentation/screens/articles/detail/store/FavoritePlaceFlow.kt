/*
 * Narrows an upstream flow to FavoriteChange.Place values by collecting it through
 * FavoritePlaceCollector, once for each collect call.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritePlaceFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FavoritePlaceCollector(collector))
    }
}
