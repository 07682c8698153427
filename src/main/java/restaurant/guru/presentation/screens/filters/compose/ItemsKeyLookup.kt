package restaurant.guru.presentation.screens.filters.compose

/**
 * Maps a list index to the key of the item at that index.
 */
private class ItemsKeyLookup(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    /**
     * The index must lie within items, and the returned key must be unique in the list.
     */
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(item)
    }
}
