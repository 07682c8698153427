package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

/**
 * Filters Sorting Rules
 *
 * This object is used to sort the filters so that the selected ones appear first.
 */
object SortKeyUnselectedLast : (Filter) -> Comparable<*> {
    /**
     * Selected filters map to false, which sorts before true, so they come first.
     */
    override fun invoke(it: Filter) = !it.isSelected
}
