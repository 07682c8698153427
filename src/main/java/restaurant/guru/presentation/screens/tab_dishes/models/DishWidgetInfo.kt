/*
 * Holds one dish's id, title and image URL; two instances are equal when all three match.
 */
package restaurant.guru.presentation.screens.tab_dishes.models

data class DishWidgetInfo(
    val imageUrl: String,
    val title: String,
    val dishId: String,
)
