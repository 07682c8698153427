/*
 * Declares an invokable check that reports map availability through one of two callbacks.
 */
package restaurant.guru.utils.map

interface MapAvailableChecker{
    operator fun invoke(
        onAvailable: ()-> Unit,
        onUnAvailable: ()-> Unit,
    )
}
