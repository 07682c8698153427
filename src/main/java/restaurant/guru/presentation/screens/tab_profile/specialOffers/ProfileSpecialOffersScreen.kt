/*
 * Shows the special offers by composing the state's content resource and handing the loaded offer
 * list and the store to the promo widget. The store comes from Hilt's Voyager view-model lookup,
 * and the bottom tab flag is cleared before drawing.
 */
package restaurant.guru.presentation.screens.tab_profile.specialOffers

import android.os.Parcelable

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.hilt.getViewModel

import kotlinx.parcelize.Parcelize

import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.tab_profile.specialOffers.compose.ProfilePromoWidget
import restaurant.guru.presentation.screens.tab_profile.specialOffers.state.ProfileSpecialOffersState
import restaurant.guru.presentation.screens.tab_profile.specialOffers.store.ProfileSpecialOffersStore
import restaurant.guru.ui.ResourceContent

/**
 * The class has no constructor properties, so its parcel form carries no data.
 */
@Parcelize
class ProfileSpecialOffersScreen : BaseScreen<ProfileSpecialOffersState, ProfileSpecialOffersStore>(), Parcelable {

    override val storeFactory: @Composable () -> ProfileSpecialOffersStore
        get() = { getViewModel<ProfileSpecialOffersStore>() }

    @Composable
    override fun Compose() {
        // Reassigned on each recomposition, before the content is drawn.
        isBottomTabVisible.value = false
        // The lambda receives the offer list held by state.content.
        ResourceContent(state.content) { offers ->
            ProfilePromoWidget(
                offers,
                store
            )
        }
    }
}
