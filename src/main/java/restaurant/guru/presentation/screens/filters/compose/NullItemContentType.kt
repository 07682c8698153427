/*
 * A content-type function that ignores its argument and returns null for every item.
 */
package restaurant.guru.presentation.screens.filters.compose

object NullItemContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
