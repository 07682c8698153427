/*
 * Groups the city id, dish and feature widget data, and restaurant pagination into one immutable
 * screen value.
 */
package restaurant.guru.presentation.screens.tab_dishes.models

import restaurant.guru.domain.entity.RestaurantsPager

data class DishScreenWidgetInfo(
    val cityId: String,
    val dishesWidgetInfo: DishesWidgetInfo,
    val featuresWidgetInfo: FeaturesWidgetInfo,
    val pagination: RestaurantsPager,
)
