/*
 * Same key as FeaturesSelectedKey: !isSelected, so selected filters sort ahead.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

private object FeaturesSelectedKeyAgain : (Filter) -> Comparable<*> {
    override fun invoke(value: Filter) = !value.isSelected
}
