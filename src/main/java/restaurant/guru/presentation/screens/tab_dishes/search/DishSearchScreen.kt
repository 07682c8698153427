/*
 * Renders a dish-search screen whose state and actions come from a DishSearchStore created for the
 * given parent tab. ResourceContentV2 wraps everything in state.content, and its retry action asks
 * the store to close the search error. Inside, a lazy list pins the search toolbar and widget as a
 * sticky header, then shows either restaurant results or place results depending on whether the
 * restaurant field is focused. The store is told when the content enters and leaves composition.
 */
package restaurant.guru.presentation.screens.tab_dishes.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.parcelize.Parcelize
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState
import restaurant.guru.presentation.screens.tab_dishes.search.store.DishSearchStore
import restaurant.guru.presentation.screens.tab_search.composable.SearchAiItem
import restaurant.guru.presentation.screens.tab_search.composable.SearchToolbar
import restaurant.guru.presentation.screens.tab_search.composable.SearchWidget
import restaurant.guru.presentation.screens.tab_search.composable.placesContent
import restaurant.guru.presentation.screens.tab_search.composable.restaurantsContent
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.ui.IosDialog
import restaurant.guru.ui.ResourceContentV2

@Parcelize
class DishSearchScreen(
    val parentSearchTab: ParentSearchTab
) : BaseScreen<SearchState, DishSearchStore>() {

    /**
     * The factory is a composable lambda so getViewModel runs inside composition; the Factory
     * receives parentSearchTab, so each screen's store is built with its own tab.
     */
    override val storeFactory: @Composable () -> DishSearchStore
        get() = {
            getViewModel<DishSearchStore, DishSearchStore.Factory> { factory ->
                factory.create(parentSearchTab)
            }
        }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Compose() {
        ResourceContentV2(
            state.content,
            onRepeat = { store.closeSearchError() }
        ) {
            // Keyed on Unit, the effect runs once per entry into composition, so recompositions
            // from state changes do not repeat onScreenStarted or onCompositionDisposed.
            DisposableEffect(key1 = Unit) {
                store.onScreenStarted()
                onDispose {
                    store.onCompositionDisposed()
                }
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // The toolbar, widget and AI item stay pinned while the results below scroll.
                stickyHeader("Header") {
                    SearchToolbar(store)
                    SearchWidget(
                        intent = store,
                        info = state.searchWidgetInfo
                    )

                    AnimatedVisibility(state.searchWidgetInfo.isRestaurantFocused) {
                        SearchAiItem(onAiClick = store::onAiButtonClick)
                    }
                }

                // This uses the same flag as the AnimatedVisibility above, so the AI item and the
                // restaurant results appear together; lastSearch passes the current restaurant
                // query text.
                if (state.searchWidgetInfo.isRestaurantFocused) {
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
                // This leaves 50 dp of blank space after the last result.
                item {
                    Spacer(modifier = Modifier.height(50.dp))
                }
            }
            // The dialog is shown only while isMapNotEnableDialogVisible is set, and closing it
            // calls onCloseMapNotEnableDialog on the store.
            IosDialog(
                message = stringResource(R.string.cart_cannot_be_opened),
                closeText = stringResource(R.string.ok),
                false,
                isVisibleState = state.isMapNotEnableDialogVisible,
                onClose = { store.onCloseMapNotEnableDialog() }
            )
        }
    }
}
