/*
 * Declares one no-argument action, called with function-call syntax, returning nothing.
 */
package restaurant.guru.common

interface AppMarketByFlavor {
    operator fun invoke()
}
