/*
 * Events left for a later screen; Default means none are pending.
 */
package restaurant.guru.utils

sealed interface FutureSharedEvent {
    object Default : FutureSharedEvent
    data class DishLocation(val query: Map<String, String>) : FutureSharedEvent
}
