/*
 * Sort key that puts selected filters first, since false precedes true.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

object DrinksNotSelectedSecondKey : (Filter) -> Comparable<*> {
    override fun invoke(it: Filter) = it.isSelected.not()
}
