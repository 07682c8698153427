/*
 * Contract for anything able to produce a DistanceFilter with its radius reset.
 */
package restaurant.guru.presentation.screens.filters.all.models

interface ResetDistanceFilter {
    fun resetRadius(): DistanceFilter
}
