/*
 * Holds the feature tiles and a separate count String; nothing here ties the count to the list
 * size.
 */
package restaurant.guru.presentation.screens.tab_dishes.models

import kotlinx.collections.immutable.ImmutableList

data class FeaturesWidgetInfo(
    val features: ImmutableList<FeatureWidgetInfo>,
    val count: String,
)
