/*
 * Holds the dishes tab state as a single Resource that wraps the widget data, and it starts out as
 * Loading.
 */
package restaurant.guru.presentation.screens.tab_dishes.state

import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_dishes.models.DishScreenWidgetInfo

data class DishesState(val content: Resource<DishScreenWidgetInfo>) {
    companion object {
        val INITIAL = DishesState(
            content = Resource.Loading,
        )
    }
}
