/*
 * Holds one feature tile's display title, image URL, type, type id and own id.
 */
package restaurant.guru.presentation.screens.tab_dishes.models

data class FeatureWidgetInfo(
    val title: String,
    val imageUrl: String,
    val type: String,
    val typeId: String,
    val id: String,
)
