/*
 * Orbit store for the profile's special offers screen. When the view is ready it loads the user's
 * promos through AuthInteractor into a Resource held in state.content. The wishlist handlers then
 * patch one promo's inWishlist flag in that loaded list each time the interactor's flow emits.
 * They cast content to Resource.Loaded, so they rely on onViewReady's load having finished first.
 * Click handlers only post navigation side effects and leave state alone.
 */
package restaurant.guru.presentation.screens.tab_profile.specialOffers.store

import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.domain.entity.RestaurantPromo
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.restaurant.PlaceScreen
import restaurant.guru.presentation.screens.tab_profile.specialOffers.state.ProfileSpecialOffersIntent
import restaurant.guru.presentation.screens.tab_profile.specialOffers.state.ProfileSpecialOffersState
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource

class ProfileSpecialOffersStore @Inject constructor(
    internal val authInteractor: AuthInteractor,
) : BaseStore<ProfileSpecialOffersState>(), ProfileSpecialOffersIntent {

    override val initialState: ProfileSpecialOffersState
        get() = ProfileSpecialOffersState.INITIAL

    override fun onViewReady() {
        super.onViewReady()
        intent {
            // The single promo() result is wrapped in a one-emission flow, converted to an
            // ImmutableList, and each resource from loadAsResource replaces content.
            loadAsResource(
                flow<List<RestaurantPromo>> { emit(authInteractor.promo()) },
                { it.toImmutableList() },
            ) { _, resource -> state.copy(content = resource) }
        }
    }

    override fun onAddWishlist(id: Long) {
        intent {
            // collectLatest reruns the patch for every emission, and a newer emission cancels a
            // patch still in progress.
            authInteractor.addPromotionToWishlist(id)
                .collectLatest {
                    val mutable = (state.content as Resource.Loaded<ImmutableList<RestaurantPromo>>).data.toMutableList()
                    val index = mutable.indexOfFirst { it.id == id }
                    // If no promo has this id, for example id 7 when the list holds ids 3 and 5,
                    // state stays as it was.
                    if (index == -1) return@collectLatest
                    // copy keeps the promo's other fields, and writing back at the same index
                    // keeps the list order.
                    val place = mutable[index].copy(inWishlist = true)
                    mutable[index] = place
                    reduce {
                        state.copy(content = Resource.Loaded(mutable.toImmutableList()))
                    }
                }
        }
    }

    override fun onDelWishlistClick(id: Long) {
        intent {
            // Mirrors onAddWishlist, but sets inWishlist to false.
            authInteractor.delPromotionToWishlist(id)
                .collectLatest {
                    val mutable = (state.content as Resource.Loaded<ImmutableList<RestaurantPromo>>).data.toMutableList()
                    val index = mutable.indexOfFirst { it.id == id }
                    if (index == -1) return@collectLatest
                    val place = mutable[index].copy(inWishlist = false)
                    mutable[index] = place
                    reduce {
                        state.copy(content = Resource.Loaded(mutable.toImmutableList()))
                    }
                }
        }
    }

    override fun onPlaceClick(id: Long) {
        intent {
            // Opens the place screen for the tapped id without changing state.
            postSideEffect(CompositeEffect.Navigate(PlaceScreen(id, ParentSearchTab.Unknown)))
        }
    }

    override fun onBackClick() {
        intent {
            postSideEffect(CompositeEffect.NavigateUp)
        }
    }
}
