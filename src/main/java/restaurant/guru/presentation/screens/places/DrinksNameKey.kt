/*
 * Maps a Filter to its name, for use as a sort key.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

object DrinksNameKey : (Filter) -> Comparable<*> {
    override fun invoke(it: Filter) = it.name
}
