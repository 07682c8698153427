/*
 * Maps a Filter to its name, so names sort in natural string order.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

private object FeaturesNameKey : (Filter) -> Comparable<*> {
    override fun invoke(value: Filter) = value.name
}
