/*
 * Wraps a Boolean flow so that collectors receive only its true values, each one checked by
 * TrueOnlyFilterCollector.
 */
package restaurant.guru.presentation.screens.articles.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrueOnlyFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TrueOnlyFilterCollector(collector))
    }
}
