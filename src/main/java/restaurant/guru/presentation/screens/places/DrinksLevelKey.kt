/*
 * Maps a Filter to its level, for use as a sort key.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

object DrinksLevelKey : (Filter) -> Comparable<*> {
    override fun invoke(it: Filter) = it.level
}
