/*
 * Sort key that puts selected filters first, since false orders before true.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

internal fun initLambda0InlinedSort1():
            (Filter) -> Comparable<*> = { it.isSelected.not() }
