/*
 * Sort key comparing filters by their level values in natural order.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

internal fun initLambda0InlinedSort16():
            (Filter) -> Comparable<*> = { it.level }
