package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

// Sort key that puts selected cuisines before unselected ones (false sorts first).
object CuisinesSelectedFirst : Function1<Filter, Comparable<*>?> {
    /**
     * Yields only two keys; sortedBy keeps each group's existing order.
     */
    override fun invoke(it: Filter): Comparable<*>? = !it.isSelected
}
