/*
 * Maps a Filter to its level, giving a key for ordering filters by level.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

private object MealsLevelKey : (Filter) -> Comparable<*> {
    override fun invoke(value: Filter) = value.level
}
