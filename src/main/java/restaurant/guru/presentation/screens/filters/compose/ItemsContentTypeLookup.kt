package restaurant.guru.presentation.screens.filters.compose

/**
 * Maps a list index to the content type of the item at that index.
 */
private class ItemsContentTypeLookup<T>(
    private val contentType: (T) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The cast is unchecked, so a wrong element type fails inside contentType, not here.
        @Suppress("UNCHECKED_CAST")
        val item = items[index] as T
        return contentType(item)
    }
}
