/*
 * Returns a null content type for every index. Reading the item first still rejects an index
 * outside items.
 */
package restaurant.guru.presentation.screens.restaurant

class PlaceIndexedNullContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
