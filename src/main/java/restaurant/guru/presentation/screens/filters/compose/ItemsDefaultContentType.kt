package restaurant.guru.presentation.screens.filters.compose

/**
 * Default content type for list items: none.
 */
private object ItemsDefaultContentType : (Any?) -> Any? {

    /**
     * Returns null for every item and ignores the item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
