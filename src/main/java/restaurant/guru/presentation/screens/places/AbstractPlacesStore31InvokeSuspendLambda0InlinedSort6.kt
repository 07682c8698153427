/*
 * Sort key ordering filters by name under their natural comparison.
 */
package restaurant.guru.presentation.screens.places

import restaurant.guru.domain.entity.Filter

internal fun initLambda0InlinedSort6():
            (Filter) -> Comparable<*> = { it.name }
