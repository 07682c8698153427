/*
 * Single-method callback contract through which a toolbar reports back taps.
 */
package restaurant.guru.presentation.screens.tab_search.composable

interface SearchToolbarWidgetIntent {
    fun onBackClick()
}
