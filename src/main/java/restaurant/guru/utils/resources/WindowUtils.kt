/*
 * Declares a conversion from physical pixels to density-independent pixels.
 */
package restaurant.guru.utils.resources

interface WindowUtils {
    fun pxToDp(px: Float): Float
}
