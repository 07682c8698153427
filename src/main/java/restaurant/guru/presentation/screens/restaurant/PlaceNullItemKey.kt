/*
 * A key function that returns null for any item passed to it.
 */
package restaurant.guru.presentation.screens.restaurant

object PlaceNullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
