package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

/**
 * Filters Sorting Rules
 *
 * Sorts filters based on their name
 */
object SortKeyFilterName : (Filter) -> Comparable<*> {
    /**
     * Plain string comparison, so the order is case-sensitive.
     */
    override fun invoke(it: Filter) = it.name
}
