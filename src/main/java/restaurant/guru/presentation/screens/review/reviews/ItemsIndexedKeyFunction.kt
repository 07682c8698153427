/*
 * Turns an index into a list key by passing the index and its item to key.
 */
package restaurant.guru.presentation.screens.review.reviews

class ItemsIndexedKeyFunction(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
