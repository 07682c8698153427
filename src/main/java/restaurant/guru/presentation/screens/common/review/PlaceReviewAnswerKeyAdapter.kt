/*
 * Turns a key function that takes an item into one that takes an index, by looking up items at
 * that index first.
 */
package restaurant.guru.presentation.screens.common.review

class PlaceReviewAnswerKeyAdapter(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items.get(index))
}
