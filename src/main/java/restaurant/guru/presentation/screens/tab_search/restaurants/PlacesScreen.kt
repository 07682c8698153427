/*
 * Renders the places search tab as either a map or a paged list, wrapped in a modal filters sheet
 * and driven by PlacesStore state. Several LaunchedEffect blocks connect Compose state to the
 * store: they hide the bottom tabs while the map shows, request more pages as the list nears its
 * end, mirror the map sheet's collapsed flag into a MapBottomSheetState, and tell the store when
 * the filters sheet heads toward hidden. Each time Compose runs, the store is given the
 * composition's coroutine scope and the list state before any content is drawn. Parceling writes
 * one int, and recreating from a parcel always builds a fresh screen with no carried state.
 */
package restaurant.guru.presentation.screens.tab_search.restaurants

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListState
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
import restaurant.guru.ui.icons.placeHomePlaceholder
import restaurant.guru.ui.theme.dimens

class PlacesScreen : BaseScreen<PlacesStoreState, PlacesStore>() {

    /**
     * A fixed string, so every instance of this screen has the same navigator key.
     */
    override val key: ScreenKey = "PlacesScreen"

    /**
     * Each call of this factory resolves the store through Voyager's Hilt getViewModel inside
     * composition.
     */
    override val storeFactory: @Composable () -> PlacesStore
        get() = { getViewModel<PlacesStore>() }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Compose() {

        // Keyed on the flow object, so collection restarts only if state hands back a different
        // flow instance. Inverting each emission hides the bottom tabs while the map is visible.
        LaunchedEffect(state.isMapVisible) {
            state.isMapVisible.collectLatest {
                isBottomTabVisible.value = !it
            }
        }

        val defaultLogo = rememberVectorPainter(image = placeHomePlaceholder)
        val lazyListState: LazyListState = rememberLazyListState()
        val isMapVisible = state.isMapVisible.collectAsState()
        val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        val scaffoldSheetState = rememberBottomSheetScaffoldState()
        // Request the next page once the last visible item is within 10 items of the end
        LaunchedEffect(lazyListState) {
            // snapshotFlow emits only when the last visible index changes, and null while nothing
            // is laid out. With 40 places, index 30 passes the check. Every further distinct index
            // at or past 30 calls loadNextPage again until state changes. A pager.next of 0 stops
            // all requests.
            snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collectLatest {
                    if (state.content is Resource.Loaded &&
                        it != null && it >= state.places.size - 10 &&
                        state.pager.next != 0
                    ) {
                        store.loadNextPage(state.pager.next)
                    }
                }
        }

        // rememberCoroutineScope returns the same scope across recompositions, and that scope is
        // cancelled when Compose leaves composition. Handing it over here gives the store work
        // that is bound to this screen's lifetime.
        store.setCompositionCoroutineContext(rememberCoroutineScope())

        store.setLazyListState(lazyListState)

        // A remembered holder passed to the map widget. It starts Collapsed and is updated only by
        // the effect below.
        val scaffoldBottomSheetState = remember { mutableStateOf(MapBottomSheetState.Collapsed) }
        // The isCollapsed flag is mapped straight to the enum. Because snapshotFlow drops repeated
        // values, a write happens only when the flag flips.
        LaunchedEffect(scaffoldSheetState.bottomSheetState) {
            snapshotFlow {
                scaffoldSheetState.bottomSheetState.isCollapsed
            }.collect { isCollapsed ->

                val sheetState = if (isCollapsed) {
                    MapBottomSheetState.Collapsed
                } else MapBottomSheetState.Expanded

                scaffoldBottomSheetState.value = sheetState
            }
        }


        // Keyed on Unit, so this runs once per entry into composition. Watching targetValue rather
        // than currentValue notifies the store as soon as dismissal starts, not after the
        // animation ends.
        LaunchedEffect(Unit) {
            snapshotFlow {
                modalBottomSheetState.targetValue
            }.collectLatest {
                if (it == ModalBottomSheetValue.Hidden) {
                    store.onCloseFilterBottomSheet()
                }
            }
        }

        // The filters sheet gets navigation-bar padding only in map mode.
        ModalBottomSheetLayout(
            sheetContent = {
                FiltersBottomSheets(
                    modifier = if (isMapVisible.value) Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                    else Modifier
                        .fillMaxWidth(),
                    state = state,
                    intent = store
                )
            },
            sheetState = modalBottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        ) {
            // Loaded content is drawn through this block, and a retry calls store.load().
            ResourceContent(
                resource = state.content,
                onRepeat = { store.load() },
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // Only the list branch receives lazyListState and the placeholder painter. The
                    // map branch instead gets the camera event flow and both sheet states.
                    if (isMapVisible.value) {
                        PlacesMapWidget(
                            state = state,
                            intent = store,
                            scaffoldBottomSheetState = scaffoldBottomSheetState,
                            cornerRadius = MaterialTheme.dimens.dp10,
                            moveCameraEvent = store.moveCameraEvent,
                            modalBottomSheetState = modalBottomSheetState,
                            mapBottomSheetState = scaffoldSheetState,
                        )
                    } else {
                        PlacesWidgetInfo(
                            state = state,
                            imagePlaceholder = defaultLogo,
                            listState = lazyListState,
                            intent = store,
                            modalBottomSheetState = modalBottomSheetState,
                        )
                    }
                }

                // Visibility comes from store state and closing goes back through the store, so
                // the dialog keeps no local visibility flag.
                IosDialog(
                    message = stringResource(id = R.string.cart_cannot_be_opened),
                    closeText = stringResource(id = R.string.ok),
                    false,
                    isVisibleState = state.isMapNotEnableDialogVisible,
                    onClose = { store.onCloseMapNotEnableDialog() },
                )
            }
        }
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a single int marker is written. No screen state is saved.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PlacesScreen> {
        override fun createFromParcel(parcel: Parcel): PlacesScreen {
            // The int is read back so the parcel position matches writeToParcel. Its value is
            // ignored.
            parcel.readInt()
            return PlacesScreen()
        }

        override fun newArray(size: Int): Array<PlacesScreen?> {
            return arrayOfNulls(size)
        }
    }
}
