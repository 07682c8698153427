/*
 * Wraps a string flow so its collectors receive only empty values or values of three or more
 * characters.
 */
package restaurant.guru.presentation.screens.review.reviews

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReviewsStoreFilteredFlow(private val flow: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ReviewsStoreFilteredCollector(collector))
    }
}
