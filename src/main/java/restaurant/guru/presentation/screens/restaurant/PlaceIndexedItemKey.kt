/*
 * Adapts an index-and-item key function into an index-only key lookup over items.
 */
package restaurant.guru.presentation.screens.restaurant

class PlaceIndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
