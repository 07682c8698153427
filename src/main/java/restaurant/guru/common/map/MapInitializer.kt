/*
 * Single-call contract, invoked like a function through the invoke operator.
 */
package restaurant.guru.common.map

interface MapInitializer {
    operator fun invoke()
}
