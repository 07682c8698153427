/*
 * Describes how the sort control is drawn: the selected sort, its drawable icon, its border and
 * tint colors, and a display name.
 */
package restaurant.guru.presentation.screens.places.models

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import restaurant.guru.R
import restaurant.guru.domain.entity.Sort
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.ui.theme.blackPanther
import restaurant.guru.ui.theme.gray87

data class SortWidgetInfo(
    val sortSelected: PlacesSort,
    @DrawableRes val sortIcon: Int,
    val sortBorderColor: Color,
    val sortIconTint: Color,
    val sortName: String
) {
    companion object {
        /**
         * Default state: a custom sort by common rating with its icon, a gray87 border, a
         * blackPanther tint and an empty name.
         */
        val INITIAL = SortWidgetInfo(
            sortSelected = PlacesSort.CustomSort(Sort.CommonRating),
            sortIcon = R.drawable.ic_sort_common_rating,
            sortBorderColor = gray87,
            sortIconTint = blackPanther,
            sortName = ""
        )
    }
}
