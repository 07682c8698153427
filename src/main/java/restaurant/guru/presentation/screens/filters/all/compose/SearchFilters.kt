package restaurant.guru.presentation.screens.filters.all.compose

import androidx.compose.ui.text.input.TextFieldValue

/**
 * The search field and the two sort buttons of a filter list (SearchFiltersWidget).
 */
data class SearchFilters(
    val text: TextFieldValue,
    val sortByName: Boolean,
    val onSearchChange: (TextFieldValue) -> Unit,
    val onSearchImeAction: () -> Unit,
    val onSortByNameClick: () -> Unit,
    val onSortByPopularityClick: () -> Unit,
)
