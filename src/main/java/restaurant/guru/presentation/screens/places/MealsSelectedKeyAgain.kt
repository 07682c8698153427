/*
 * Same key as MealsSelectedKey: !isSelected, so selected filters sort ahead.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

private object MealsSelectedKeyAgain : (Filter) -> Comparable<*> {
    override fun invoke(value: Filter) = !value.isSelected
}
