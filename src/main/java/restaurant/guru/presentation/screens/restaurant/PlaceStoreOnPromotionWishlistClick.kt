/*
 * Toggles a promotion's wishlist membership remotely and mirrors the outcome in the loaded place
 * content. The current flag picks add or remove, and loadAsResource passes each emitted resource
 * to a reducer. On success, only the matching promotion's flag is flipped.
 */
package restaurant.guru.presentation.screens.restaurant

import kotlinx.collections.immutable.toImmutableList

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.utils.loadAsResource

import timber.log.Timber

internal suspend fun PlaceStore.onPromotionWishlistClick(
    syntax: SimpleSyntax<PlaceStoreState, CompositeEffect<*>>,
    inWishlist: Boolean,
    promotionId: Long,
) {
    // inWishlist is the flag before the tap, so false means add and true means remove.
    val flow = if (!inWishlist) {
        restaurantInteractor.addPromotionToWishlist(promotionId)
    } else {
        restaurantInteractor.delPromotionFromWishlist(promotionId)
    }

    syntax.loadAsResource(flow, { it }) { state, resource ->
        when (resource) {
            // Keep the loaded place content while the request is running
            is Resource.Loading -> syntax.state.copy(content = state.content)
            is Resource.Loaded -> {
                val content = (syntax.state.content as Resource.Loaded<PlaceFullWidgetInfo>).data

                val promotions = content.promos.map { promotion ->
                    when (promotion.id) {
                        // For example, with inWishlist false and promotionId 7, promotion 7
                        // becomes inWishlist true and the others are kept as they are.
                        promotionId -> promotion.copy(inWishlist = !inWishlist)
                        else -> promotion
                    }
                }

                val data = content.copy(promos = promotions.toImmutableList())

                syntax.state.copy(content = Resource.Loaded(data))
            }

            is Resource.Error -> {
                // On failure the error is logged, and the error resource replaces the place
                // content.
                Timber.e(resource.error)
                syntax.state.copy(content = resource)
            }
        }
    }
}
