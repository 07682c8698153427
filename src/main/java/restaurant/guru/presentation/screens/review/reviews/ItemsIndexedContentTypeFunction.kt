package restaurant.guru.presentation.screens.review.reviews

/**
 * Every valid index maps to null, so all items share one content type.
 */
class ItemsIndexedContentTypeFunction(
    private val items: List<*>
) : (Int) -> Any? {

    // No content type is used; the item is only looked up.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
