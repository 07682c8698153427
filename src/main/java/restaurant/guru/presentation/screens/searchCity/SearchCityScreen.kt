/*
 * Defines the city search screen as a parcelable singleton: its store is a Hilt view model from
 * getViewModel, and each composition hides the bottom tab bar, then renders the store state's
 * content resource through ResourceContentV2.
 */
package restaurant.guru.presentation.screens.searchCity

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.parcelize.Parcelize
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.searchCity.state.SearchCityStoreState
import restaurant.guru.ui.ResourceContentV2

@Parcelize
object SearchCityScreen : BaseScreen<SearchCityStoreState, SearchCityStore>() {

    override val storeFactory: @Composable () -> SearchCityStore
        get() = { getViewModel<SearchCityStore>() }

    @Composable
    override fun Compose() {
        // Written on every composition, so each recomposition hides the bottom tabs again.
        isBottomTabVisible.value = false

        ResourceContentV2(
            resource = state.content,
            onRepeat = {},
            content = ComposableSingletonsSearchCityScreenKt.content
        )
    }
}
