package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

/**
 * Filters Sorting Rules
 *
 * Sorts filters based on their level
 */
object SortKeyFilterLevel : (Filter) -> Comparable<*> {
    /**
     * The level is used as-is, so an ascending sort puts lower levels first.
     */
    override fun invoke(it: Filter) = it.level
}
