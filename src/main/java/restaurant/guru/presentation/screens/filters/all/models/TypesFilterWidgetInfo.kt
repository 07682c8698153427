/*
 * Pairs a filter key with the list of type filters for the types filter widget.
 */
package restaurant.guru.presentation.screens.filters.all.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.Filter

data class TypesFilterWidgetInfo(
    val key: String,
    val filters: ImmutableList<Filter.FilterTypes>
) {
    companion object {
        /**
         * Starts with key "types" and no filters.
         */
        val INITIAL = TypesFilterWidgetInfo(
            "types",
            persistentListOf()
        )
    }
}
