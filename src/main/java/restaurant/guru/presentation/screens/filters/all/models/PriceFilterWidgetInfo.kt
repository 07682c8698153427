/*
 * Pairs a filter key with the price selectors currently chosen in the price filter widget.
 */
package restaurant.guru.presentation.screens.filters.all.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.presentation.screens.filters.all.compose.PriceFilterSelector

data class PriceFilterWidgetInfo(
    val key: String,
    val selected: ImmutableList<PriceFilterSelector>
) {
    companion object {
        /**
         * Starts with the "price_score" key and nothing selected.
         */
        val INITIAL = PriceFilterWidgetInfo(
            "price_score",
            persistentListOf()
        )
    }
}
