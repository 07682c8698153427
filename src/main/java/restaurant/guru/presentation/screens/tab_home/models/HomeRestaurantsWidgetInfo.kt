/*
 * Groups home-tab restaurant cards under one filter set, with its search, radius, sort and count
 * values.
 */
package restaurant.guru.presentation.screens.tab_home.models

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class HomeRestaurantsWidgetInfo(
    val cuisineId: String?,
    val typeId: String?,
    val mealId: String?,
    val setId: String?,
    val type: String,
    val typeFilter: String,
    val customType: String?,
    val filterName: String,
    val count: Int,
    val search: String,
    val restaurants: ImmutableList<HomeRestaurantWidgetInfo>,
    val radius: String,
    val sort: String,
) {
    /**
     * A body property, so it is left out of equals, hashCode and toString; a null id appears as
     * "null", e.g. "cuisineId=null,...".
     */
    val key = "cuisineId=$cuisineId,mealId=$mealId,setId=$setId,typeId=$typeId,customType=$customType"
}
