package restaurant.guru.presentation.screens.places

import androidx.compose.ui.graphics.Color
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.domain.entity.Sort
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.models.SortWidgetInfo
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.presentation.screens.places.state.PlacesStoreState
import restaurant.guru.ui.theme.blackPanther
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.gray87

/**
 * Records a newly chosen places sort and builds the sort chip's icon, border colour, icon tint and
 * name. The selection is first written into the isSortSelected holder of the current state,
 * outside any reduce. Only after that is the built SortWidgetInfo stored through reduce, so the
 * holder changes before the new sort info reaches state.
 */
internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.updateSortSelection(sort: PlacesSort) {
    state.isSortSelected.value = sort
    val sortWidgetInfo: SortWidgetInfo
    if (sort is PlacesSort.CustomSort) {
        // The when covers each Sort value. Only CommonRating gets a neutral gray87 border with a
        // blackPanther tint, while Distance and SmartRating use color203 for both.
        sortWidgetInfo = when (sort.sort) {
            Sort.CommonRating -> SortWidgetInfo(
                sortSelected = sort,
                sortIcon = R.drawable.ic_sort_common_rating,
                sortBorderColor = gray87,
                sortIconTint = blackPanther,
                sortName = sort.name,
            )

            Sort.Distance -> {
                val color = color203
                SortWidgetInfo(
                    sortSelected = sort,
                    sortIcon = R.drawable.ic_sort_distance,
                    sortBorderColor = color,
                    sortIconTint = color,
                    sortName = sort.name,
                )
            }

            Sort.SmartRating -> {
                val color = color203
                SortWidgetInfo(
                    sortSelected = sort,
                    sortIcon = R.drawable.ic_sort_distance_rating,
                    sortBorderColor = color,
                    sortIconTint = color,
                    sortName = sort.name
                )
            }
        }
    } else {
        // Non-custom sorts keep their own icon, and Color.Unspecified leaves that icon untinted in
        // Compose. The border still uses color203.
        val color = color203
        sortWidgetInfo = SortWidgetInfo(
            sortSelected = sort,
            sortIcon = sort.icon,
            sortBorderColor = color,
            sortIconTint = Color.Unspecified,
            sortName = sort.name,
        )
    }

    reduce {
        state.copy(
            sort = sortWidgetInfo
        )
    }
}
