/*
 * Maps an index to the content type that the given function computes for the related item there.
 */
package restaurant.guru.presentation.screens.restaurant

class PlaceRelatedItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
