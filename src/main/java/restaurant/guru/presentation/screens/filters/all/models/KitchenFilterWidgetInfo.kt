/*
 * Groups the cuisine filters, a name-sort flag and the search field's text and selection into one
 * immutable value, so changing any part means building a new instance, for example with copy.
 */
package restaurant.guru.presentation.screens.filters.all.models

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.Filter

data class KitchenFilterWidgetInfo(
    val filters: ImmutableList<Filter.FilterCuisines>,
    val isSortByName: Boolean,
    val searchFiled: TextFieldValue
) {
    companion object {
        /**
         * Starting state: no cuisines, sorting off, empty field.
         */
        val INITIAL = KitchenFilterWidgetInfo(
            filters = persistentListOf(),
            isSortByName = false,
            searchFiled = TextFieldValue()
        )
    }
}
