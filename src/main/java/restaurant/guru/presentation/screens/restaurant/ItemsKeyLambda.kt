/*
 * Maps an index to key(items[index]); an out-of-range index throws.
 */
package restaurant.guru.presentation.screens.restaurant

class ItemsKeyLambda(
    val key: (item: Any) -> Any,
    val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any =
        key.invoke(items[index])
}
