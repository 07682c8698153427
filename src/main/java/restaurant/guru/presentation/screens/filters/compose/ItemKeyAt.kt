/*
 * Turns a per-item key function into an index-based one: invoke fetches items[index] and returns
 * that item's key.
 */
package restaurant.guru.presentation.screens.filters.compose

import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState

class ItemKeyAt(
    private val key: (PlacesBottomSheetState) -> Any?,
    private val items: List<PlacesBottomSheetState>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
