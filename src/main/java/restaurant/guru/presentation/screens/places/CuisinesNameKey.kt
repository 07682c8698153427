/*
 * Sort key that orders Filter items by their name string.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

object CuisinesNameKey : Function1<Filter, Comparable<*>?> {
    override fun invoke(it: Filter): Comparable<*>? = it.name
}
