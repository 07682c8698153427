/*
 * Wraps an Int flow so that each collection runs the upstream through a PagerPageFilterCollector,
 * dropping -1 values and keeping the rest in order.
 */
package restaurant.guru.presentation.screens.articles.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PagerPageFilterFlow(
    private val upstream: Flow<Int>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            PagerPageFilterCollector(
                collector = collector,
            )
        )
    }

}
