/*
 * Collects three composable lambdas in one object by pointing at the content values of the shimmer
 * and header objects, so each lambda is the same instance.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlaceScreenKt {
    internal val lambda_1: @Composable () -> Unit = PlaceShimmerContent.content

    internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit = ReviewShimmerItem.content

    internal val lambda_3: @Composable LazyItemScope.() -> Unit = NearbyRestaurantsHeaderItem.content
}
