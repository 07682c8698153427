/*
 * Singleton function that ignores its argument and yields null for any input.
 */
package restaurant.guru.presentation.screens.restaurant

object ItemsContentTypeLambda : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        // у элементов нет contentType
        return null
    }
}
