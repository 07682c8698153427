/*
 * Forwards every pager page value downstream except -1, so 3, -1, 5 arrives as 3, 5.
 */
package restaurant.guru.presentation.screens.articles.map

import kotlinx.coroutines.flow.FlowCollector

internal class PagerPageFilterCollector<T : Int>(
    private val collector: FlowCollector<T>,
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value != -1) {
            collector.emit(value)
        }
    }

}
