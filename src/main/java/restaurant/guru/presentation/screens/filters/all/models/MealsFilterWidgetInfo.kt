/*
 * Immutable state for the meals filter widget: its meal filters, a sort-by-name flag and the
 * search field's text value as a Compose TextFieldValue.
 */
package restaurant.guru.presentation.screens.filters.all.models

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.Filter

data class MealsFilterWidgetInfo(
    val filters: ImmutableList<Filter.FilterMeals>,
    val isSortByName: Boolean,
    val searchFiled: TextFieldValue
) {
    companion object {
        /**
         * Starting state: no filters, sorting off and an empty search field.
         */
        val INITIAL = MealsFilterWidgetInfo(
            persistentListOf(),
            false,
            TextFieldValue()
        )
    }
}
