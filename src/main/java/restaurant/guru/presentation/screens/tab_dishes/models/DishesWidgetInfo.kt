/*
 * Pairs a section title with its dish items, held in a read-only ImmutableList.
 */
package restaurant.guru.presentation.screens.tab_dishes.models

import kotlinx.collections.immutable.ImmutableList

data class DishesWidgetInfo(
    val title: String,
    val dishes: ImmutableList<DishWidgetInfo>,
)
