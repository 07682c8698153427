package restaurant.guru.presentation.screens.articles.map

import kotlinx.coroutines.flow.FlowCollector

// Passes only true values on to the downstream collector.
internal class TrueOnlyFilterCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a non-null Boolean, or the cast throws.
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
