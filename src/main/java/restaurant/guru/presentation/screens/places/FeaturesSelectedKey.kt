/*
 * Maps a Filter to !isSelected; ascending order (false before true) puts selected filters first.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

private object FeaturesSelectedKey : (Filter) -> Comparable<*> {
    override fun invoke(value: Filter) = !value.isSelected
}
