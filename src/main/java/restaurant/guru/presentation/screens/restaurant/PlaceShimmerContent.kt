/*
 * Holds one fixed composable lambda that only draws the place loading shimmer.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.runtime.Composable

import restaurant.guru.presentation.screens.restaurant.composable.PlaceShimmer

internal object PlaceShimmerContent {
    val content: @Composable () -> Unit = {
        PlaceShimmer()
    }
}
