/*
 * Describes one home-tab filter entry by numeric id, icon string and display name.
 */
package restaurant.guru.presentation.screens.tab_home.models

import androidx.compose.runtime.Immutable

@Immutable
data class HomeFilterWidgetInfo(val id: Int, val icon: String, val name: String)
