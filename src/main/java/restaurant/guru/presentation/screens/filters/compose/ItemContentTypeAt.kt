/*
 * Turns a per-item content-type function into the index-based (Int) -> Any? form by looking up
 * items[index] and passing that item to it.
 */
package restaurant.guru.presentation.screens.filters.compose

import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState

class ItemContentTypeAt(
    private val contentType: (PlacesBottomSheetState) -> Any?,
    private val items: List<PlacesBottomSheetState>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
