package restaurant.guru.presentation.screens.review.reviews

import kotlinx.coroutines.flow.FlowCollector

class ReviewsStoreFilteredCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    /**
     * Each value is cast to String; a non-String T throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        // Only forward queries of at least 3 characters, or an empty one
        if ((value as String).let { it.length >= 3 || it.isEmpty() }) {
            collector.emit(value)
        }
    }
}
