/*
 * Bundles everything the home screen draws: two action sets, the restaurant groups and the filter
 * list.
 */
package restaurant.guru.presentation.screens.tab_home.models

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.presentation.screens.tab_home.compose.HomeActions

@Immutable
data class HomeScreenInfo(
    val featureActions: HomeActions,
    val dishActions: HomeActions,
    val restaurants: ImmutableList<HomeRestaurantsWidgetInfo>,
    val filters: ImmutableList<HomeFilterWidgetInfo>
)
