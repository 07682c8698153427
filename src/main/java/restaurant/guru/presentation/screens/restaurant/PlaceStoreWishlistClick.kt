/*
 * Adds or removes a place from the wishlist through the store's interactor. The `inWishlist` flag
 * picks the call: false adds, true removes. The reducer then folds the loading, loaded or error
 * resource into screen state.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.places.shared.OnUpdateRestaurantsEvent
import restaurant.guru.presentation.utils.loadAsResource

import timber.log.Timber

suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.applyWishlistClick(
    store: PlaceStore,
    placeId: Long,
    inWishlist: Boolean
) =
    loadAsResource(
        if (!inWishlist) store.restaurantInteractor.addPlaceToWishlist(placeId) else store.restaurantInteractor.delPlaceFromWishlist(placeId),
        { it }) { current, resource ->
        when (resource) {
            is Resource.Loading -> this.state.copy(
                content = current.content
            )
            is Resource.Loaded -> {
                // On success, other screens are notified with the old wishlist flag and the parent
                // tab. The loaded widget's wishlist value is then flipped in place rather than by
                // copying state.
                store.postSharedEvent(OnUpdateRestaurantsEvent(placeId, inWishlist, store.parentTab))
                (this.state.content as? Resource.Loaded<PlaceFullWidgetInfo>)?.data?.isInWishList?.value = !inWishlist

                this.state
            }
            is Resource.Error -> {
                // Errors are logged, and the content is replaced with the error resource.
                Timber.e(resource.error)
                this.state.copy(content = resource)
            }
        }
    }
