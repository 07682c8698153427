/*
 * State of a drinks filter list: the drink filters, a sort-by-name flag, and the search field's
 * text with its selection.
 */
package restaurant.guru.presentation.screens.filters.all.models

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.Filter

data class BeveragesFilterWidgetInfo(
    val filters: ImmutableList<Filter.FilterDrinks>,
    val isSortByName: Boolean,
    val searchFiled: TextFieldValue,
) {
    companion object {
        /**
         * Start state: empty list, unsorted, blank search.
         */
        val INITIAL: BeveragesFilterWidgetInfo = BeveragesFilterWidgetInfo(
            persistentListOf(), false, TextFieldValue()
        )
    }
}
