/*
 * Renders a search screen driven by a store from a Hilt factory, which receives the fromHome flag
 * at creation. The store's state feeds a resource wrapper around a lazy list. The list has a
 * pinned header with the toolbar, the search widget and an AI item, and below it either restaurant
 * or place results, depending on whether the restaurant field is focused. The store is told when
 * this content enters and leaves composition. It also handles back presses, retries and closing
 * the map dialog.
 */
package restaurant.guru.presentation.screens.tab_home.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.parcelize.Parcelize
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState
import restaurant.guru.presentation.screens.tab_home.search.store.HomeSearchStore
import restaurant.guru.presentation.screens.tab_search.composable.SearchAiItem
import restaurant.guru.presentation.screens.tab_search.composable.SearchToolbar
import restaurant.guru.presentation.screens.tab_search.composable.SearchWidget
import restaurant.guru.presentation.screens.tab_search.composable.placesContent
import restaurant.guru.presentation.screens.tab_search.composable.restaurantsContent
import restaurant.guru.ui.IosDialog
import restaurant.guru.ui.ResourceContentV2

@Parcelize
class HomeSearchScreen(
    private val fromHome: Boolean = false,
) : BaseScreen<SearchState, HomeSearchStore>() {

    /**
     * The store is built through its Factory, so fromHome is passed as a constructor argument
     * rather than through state.
     */
    override val storeFactory: @Composable () -> HomeSearchStore
        get() = {
            getViewModel<HomeSearchStore, HomeSearchStore.Factory> { factory ->
                factory.create(fromHome)
            }
        }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Compose() {
        ResourceContentV2(
            resource = state.content,
            onRepeat = { store.closeSearchError() },
        ) {
            BackHandler { store.onBackClick() }

            // Keyed on Unit, so onScreenStarted runs once each time this content enters
            // composition, and onCompositionDisposed runs when it leaves.
            DisposableEffect(Unit) {
                store.onScreenStarted()

                onDispose {
                    store.onCompositionDisposed()
                }
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {

                // The sticky header stays pinned at the top while the results below it scroll.
                stickyHeader("Header") {
                    SearchToolbar(intent = store)

                    SearchWidget(store, state.searchWidgetInfo)

                    AnimatedVisibility(visible = state.searchWidgetInfo.isRestaurantFocused) {
                        // remember(store) keeps the same function reference across recompositions
                        // until the store changes.
                        SearchAiItem(remember(store) { store::onAiButtonClick })
                    }
                }

                if (state.searchWidgetInfo.isRestaurantFocused) {
                    // The current restaurant query text is passed as lastSearch.
                    restaurantsContent(
                        intent = store,
                        info = state.searchRestaurantWidgetsInfo,
                        lastSearch = state.searchWidgetInfo.searchRestaurants.text
                    )
                } else {
                    placesContent(
                        intent = store,
                        info = state.searchPlaceWidgetsInfo
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(66.dp))
                }
            }
            // Visibility follows isMapNotEnableDialogVisible from state. Closing the dialog tells
            // the store to clear it.
            IosDialog(
                message = stringResource(R.string.cart_cannot_be_opened),
                closeText = stringResource(R.string.ok),
                isVisible = false,
                isVisibleState = state.isMapNotEnableDialogVisible,
                onClose = { store.onCloseMapNotEnableDialog() },
            )
        }
    }
}
