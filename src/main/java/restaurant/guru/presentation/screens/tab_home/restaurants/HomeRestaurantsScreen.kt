/*
 * Shows the restaurant home tab as either a map or a paged list, with a filter sheet that slides
 * over both. The store is built by a Hilt factory from the screen's own `skip` and
 * `notificationId`. Its `isMapVisible` flow picks the widget, hides the bottom tab while the map
 * is shown and changes the filter sheet's padding. The composable hands its coroutine scope and
 * list state to the store, copies the map sheet's collapsed flag into a local state, and reports
 * filter-sheet closes back to the store.
 */
package restaurant.guru.presentation.screens.tab_home.restaurants

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.parcelize.Parcelize
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.compose.FiltersBottomSheets
import restaurant.guru.presentation.screens.places.compose.PlacesMapWidget
import restaurant.guru.presentation.screens.places.compose.PlacesWidgetInfo
import restaurant.guru.presentation.screens.places.models.MapBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesStoreState
import restaurant.guru.ui.IosDialog
import restaurant.guru.ui.ResourceContent
import restaurant.guru.ui.icons.PlaceHomePlaceholder
import restaurant.guru.ui.theme.dimens

@Parcelize
data class HomeRestaurantsScreen(
    val skip: Boolean = false,
    val notificationId: String = "",
) : BaseScreen<PlacesStoreState, HomeRestaurantsStore>() {

    /**
     * The key includes `notificationId`, so screens opened with different ids get different keys,
     * while two with the same id and different `skip` share one.
     */
    override val key: ScreenKey
        get() = "HomeRestaurantsScreen $notificationId"

    /**
     * Both screen properties go to the factory, so the store is created with the values this
     * screen was built with.
     */
    override val storeFactory: @Composable () -> HomeRestaurantsStore
        get() = {
            getViewModel<HomeRestaurantsStore, HomeRestaurantsStore.Factory> { factory ->
                factory.create(skip = skip, notificationId = notificationId)
            }
        }

    @Composable
    override fun Compose() {
        LaunchedEffect(Unit) {
            // `collectLatest` keeps the bottom tab's visibility in step with the map flag for as
            // long as this screen is composed.
            state.isMapVisible.collectLatest { isMapVisible ->
                isBottomTabVisible.value = !isMapVisible
            }
        }
        val placeHomePlaceholderImagePainter = rememberVectorPainter(
            image = PlaceHomePlaceholder
        )
        val lazyListState = rememberLazyListState()
        val isMapVisible = state.isMapVisible.collectAsState()
        // With `skipHalfExpanded` the filter sheet moves only between hidden and fully expanded.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

        // Request the next page once the last visible item is within 10 items of the end of the list
        LaunchedEffect(lazyListState) {
            // `snapshotFlow` emits only when the last visible index changes. For example, with 30
            // places a last index of 20 passes, since 20 >= 30 - 10. A `pager.next` of 0 blocks
            // the request, and so does any content that is not `Loaded`.
            snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collectLatest { lastItemIndex ->
                    if (
                        state.content is Resource.Loaded &&
                        lastItemIndex != null &&
                        lastItemIndex >= state.places.size - 10 &&
                        state.pager.next != 0
                    ) {
                        store.loadNextPage(state.pager.next)
                    }
                }
        }
        val coroutineScope = rememberCoroutineScope()
        // These run on every recomposition, so the store always holds the current scope and list
        // state before any of its methods use them.
        store.setCompositionCoroutineContext(coroutineScope)
        store.setLazyListState(lazyListState)
        // A local copy of the map sheet's position, kept in `MapBottomSheetState` values for
        // `PlacesMapWidget`.
        val bottomSheetState = remember { mutableStateOf(MapBottomSheetState.Collapsed) }

        LaunchedEffect(bottomSheetScaffoldState.bottomSheetState) {
            // Every change to the scaffold sheet's collapsed flag is mapped to `Collapsed` or
            // `Expanded` and written into the local state.
            snapshotFlow { bottomSheetScaffoldState.bottomSheetState.isCollapsed }
                .collect { isCollapsed ->
                    bottomSheetState.value = when (isCollapsed) {
                        true -> MapBottomSheetState.Collapsed
                        false -> MapBottomSheetState.Expanded
                    }
                }
        }

        LaunchedEffect(Unit) {
            // `targetValue` turns Hidden as soon as the sheet starts to hide, before the animation
            // ends. The sheet also starts Hidden, so `onCloseFilterBottomSheet` runs once when
            // this effect first collects.
            snapshotFlow { modalBottomSheetState.targetValue }.collectLatest { targetValue ->
                if (targetValue == ModalBottomSheetValue.Hidden) {
                    store.onCloseFilterBottomSheet()
                }
            }
        }
        val bottomSheetShape = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp,
        )
        ModalBottomSheetLayout(
            sheetContent = {
                FiltersBottomSheets(
                    modifier = if (isMapVisible.value) {
                        Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                    } else {
                        Modifier.fillMaxWidth()
                    },
                    state = state,
                    intent = store,
                )
            },
            sheetState = modalBottomSheetState,
            sheetShape = bottomSheetShape,
        ) {
            // The list or map is drawn only when `ResourceContent` decides the resource allows it;
            // its retry action calls `store.load()`.
            ResourceContent(
                resource = state.content,
                onRepeat = {
                    store.load()
                },
                event = store,
            ) {
                // `BottomCenter` alignment puts each widget's content against the bottom edge of
                // the full-size box.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    if (isMapVisible.value)
                        PlacesMapWidget(
                            state,
                            store,
                            bottomSheetState,
                            MaterialTheme.dimens.dp10,
                            store.moveCameraEvent,
                            modalBottomSheetState,
                            bottomSheetScaffoldState,
                        )
                    else
                        PlacesWidgetInfo(state, store, lazyListState, placeHomePlaceholderImagePainter, modalBottomSheetState)
                }
                // Its visibility comes from `state.isMapNotEnableDialogVisible`; dismissing it
                // calls `onCloseMapNotEnableDialog`, which lets the store clear that flag.
                IosDialog(
                    stringResource(R.string.cart_cannot_be_opened),
                    stringResource(R.string.ok),
                    false,
                    state.isMapNotEnableDialogVisible,
                    { store.onCloseMapNotEnableDialog() },
                )
            }
        }
    }
}
