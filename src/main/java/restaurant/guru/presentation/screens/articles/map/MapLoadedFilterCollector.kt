package restaurant.guru.presentation.screens.articles.map

import kotlinx.coroutines.flow.FlowCollector

// Passes only true values on to the downstream collector.
internal class MapLoadedFilterCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be non-null Booleans; anything else makes the cast throw.
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
