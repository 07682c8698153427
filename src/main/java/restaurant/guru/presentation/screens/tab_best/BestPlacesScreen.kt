/*
 * Renders the best-places tab as either a paged list or a map, wrapped in a modal bottom sheet
 * that holds the filters. The screen reads everything from the shared store state and sends each
 * user action to the same store, which also receives the composition's coroutine scope and the
 * list's scroll state. Several LaunchedEffect blocks turn Compose state into store calls or local
 * state. The map visibility flag hides the bottom tab bar. Scrolling near the end of the list asks
 * for the next page. The collapse state of the map's sheet and the hiding of the filter sheet are
 * also forwarded.
 */
package restaurant.guru.presentation.screens.tab_best

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import restaurant.guru.presentation.screens.tab_best.store.BestPlacesStore
import restaurant.guru.ui.IosDialog
import restaurant.guru.ui.ResourceContent
import restaurant.guru.ui.icons.PlaceHomePlaceholder
import restaurant.guru.ui.theme.dimens

@OptIn(ExperimentalMaterialApi::class)
@Parcelize
object BestPlacesScreen : BaseScreen<PlacesStoreState, BestPlacesStore>() {
    /**
     * Fixed string key; because the screen is a Kotlin object there is exactly one instance, so
     * this key is the same for every push.
     */
    override val key: ScreenKey
        get() = "BestPlacesScreen"

    /**
     * The store is resolved through Voyager's Hilt integration each time the factory is invoked
     * inside composition.
     */
    override val storeFactory: @Composable () -> BestPlacesStore
        get() = @Composable {
            getViewModel<BestPlacesStore>()
        }


    @Composable
    override fun Compose() {
        // Keyed on Unit, so it starts once when the screen enters composition; collectLatest maps
        // map shown to tab bar hidden and the reverse.
        LaunchedEffect(Unit) {
            state.isMapVisible.collectLatest {
                isBottomTabVisible.value = !it
            }
        }
        val emptyImagePlaceholder = rememberVectorPainter(PlaceHomePlaceholder)
        val listState = rememberLazyListState()
        val isMapVisible by state.isMapVisible.collectAsState()
        // With skipHalfExpanded the filter sheet moves straight between Hidden and Expanded, never
        // stopping halfway.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
        // snapshotFlow emits only when the last visible index changes, so a page request needs new
        // scrolling. Paging also needs Loaded content and a nonzero pager.next, where zero means
        // no further page. Example: with 40 places, index 30 triggers loading because 30 >= 40 -
        // 10, while index 29 does not.
        LaunchedEffect(listState) {
            // Load the next page once the last visible item comes within 10 items of the end
            snapshotFlow {
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            }.collectLatest { lastVisibleItem ->
                if (state.content is Resource.Loaded<*>
                    && lastVisibleItem != null
                    && lastVisibleItem >= state.places.size - 10
                    && state.pager.next != 0
                ) {
                    store.loadNextPage(state.pager.next)
                }

            }
        }
        val scope = rememberCoroutineScope()
        // Both calls run on every recomposition and hand the store the current scope and list
        // state, letting store code act on this composition and scroll this list.
        store.setCompositionCoroutineContext(scope)
        store.setLazyListState(listState)
        // Local mirror of the map sheet's collapse flag, passed to the map widget as a
        // MapBottomSheetState instead of the raw scaffold state.
        val bottomSheetScaffoldStateValue = remember {
            mutableStateOf(MapBottomSheetState.Collapsed)
        }
        // Restarts if the scaffold's sheet state object changes; each change of isCollapsed
        // rewrites the mirrored value.
        LaunchedEffect(bottomSheetScaffoldState.bottomSheetState) {
            snapshotFlow { bottomSheetScaffoldState.bottomSheetState.isCollapsed }.collect { isCollapsed ->
                bottomSheetScaffoldStateValue.value = if (isCollapsed) {
                    MapBottomSheetState.Collapsed
                } else {
                    MapBottomSheetState.Expanded
                }
            }
        }
        // targetValue turns Hidden as soon as the hide animation starts, so the store is told the
        // filter sheet is closing even if it was swiped down rather than closed by a button.
        LaunchedEffect(Unit) {
            snapshotFlow { bottomSheetState.targetValue }.collectLatest { targetValue ->
                if (targetValue == ModalBottomSheetValue.Hidden) {
                    store.onCloseFilterBottomSheet()
                }
            }
        }
        // Only the top corners are rounded, since the sheet rises from the bottom edge.
        val radius = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
        ModalBottomSheetLayout(
            sheetContent = {
                val sheetModifier = if (isMapVisible) {
                    Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                } else {
                    Modifier
                        .fillMaxWidth()
                }
                FiltersBottomSheets(
                    modifier = sheetModifier,
                    state = state,
                    intent = store
                )
            },
            sheetState = bottomSheetState,
            sheetShape = radius,
        ) {
            // The inner content draws only for the state ResourceContent accepts; the repeat
            // action calls store.load to fetch the data again.
            ResourceContent(
                resource = state.content,
                event = store,
                onRepeat = { store.load() }
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // The list state is still created and held while the map is shown, so the
                        // scroll position survives switching back to the list.
                        if (isMapVisible) {
                            PlacesMapWidget(
                                state = state,
                                intent = store,
                                scaffoldBottomSheetState = bottomSheetScaffoldStateValue,
                                cornerRadius = MaterialTheme.dimens.dp10,
                                moveCameraEvent = store.moveCameraEvent,
                                modalBottomSheetState = bottomSheetState,
                                mapBottomSheetState = bottomSheetScaffoldState
                            )
                        } else {
                            PlacesWidgetInfo(
                                state = state,
                                intent = store,
                                listState = listState,
                                imagePlaceholder = emptyImagePlaceholder,
                                modalBottomSheetState = bottomSheetState
                            )
                        }
                    }
                    // Visibility is driven entirely by state.isMapNotEnableDialogVisible, and
                    // closing goes through the store, which must reset that flag.
                    IosDialog(
                        message = stringResource(id = R.string.cart_cannot_be_opened),
                        closeText = stringResource(id = R.string.ok),
                        false,
                        isVisibleState = state.isMapNotEnableDialogVisible,
                        onClose = { store.onCloseMapNotEnableDialog() }
                    )
                }
            }
        }
    }
}
