/*
 * Shows the restaurants found for a dish search, as a list or a map, inside a modal filters sheet,
 * all driven by a DishRestaurantsStore built for the given ParentSearchTab. Compose starts several
 * effects that turn Compose state into store calls or local state. Map visibility hides or shows
 * the bottom tab bar, and the list's scroll position triggers paging. The map sheet's collapse
 * flag is mirrored into a MapBottomSheetState, and hiding the filter sheet notifies the store.
 * Before any content is drawn, the store gets the composition scope and the list state. As a
 * Parcelable, the screen writes only the tab's enum name, and CREATOR rebuilds the tab from it.
 */
package restaurant.guru.presentation.screens.tab_dishes.restaurants

import android.os.Parcel
import android.os.Parcelable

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

import cafe.adriel.voyager.hilt.getViewModel

import kotlinx.coroutines.flow.collectLatest

import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.places.compose.PlacesMapWidget
import restaurant.guru.presentation.screens.places.compose.PlacesWidgetInfo
import restaurant.guru.presentation.screens.places.models.MapBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesStoreState
import restaurant.guru.presentation.screens.filters.compose.FiltersBottomSheets
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.ui.IosDialog
import restaurant.guru.ui.ResourceContent
import restaurant.guru.ui.icons.PlaceHomePlaceholder
import restaurant.guru.ui.theme.dimens

/**
 * The parentSearchTab is the only constructor state, so it is all that writeToParcel has to save.
 */
class DishRestaurantScreen(
    private val parentSearchTab: ParentSearchTab,
) : BaseScreen<PlacesStoreState, DishRestaurantsStore>(), Parcelable {

    /**
     * This key is constant, so it is the same for every parentSearchTab value.
     */
    override val key: String
        get() = "DishRestaurantScreen"

    /**
     * The store comes from an assisted Hilt factory, and the tab is passed into create so the
     * store is scoped to it.
     */
    override val storeFactory: @Composable () -> DishRestaurantsStore
        get() = {
            getViewModel<DishRestaurantsStore, DishRestaurantsStore.Factory> { factory ->
                factory.create(
                    parentSearchTab,
                )
            }
        }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Compose() {
        // Because the key is Unit, this runs once per composition lifetime, and the bottom tab bar
        // is hidden whenever the map is shown.
        LaunchedEffect(Unit) {
            state.isMapVisible.collectLatest {
                isBottomTabVisible.value = !it
            }
        }
        val errorIcon = rememberVectorPainter(PlaceHomePlaceholder)
        val listState = rememberLazyListState()

        val isMapVisible by state.isMapVisible.collectAsState()
        val modalBottomSheetState =
            rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        val mapBottomSheetState = rememberBottomSheetScaffoldState()

        // snapshotFlow emits only when the last visible index changes. For example, with 50 places
        // the next page loads once the index reaches 40. It is skipped while content is not
        // Loaded, when nothing is visible, or when pager.next is 0.
        LaunchedEffect(listState) {
            snapshotFlow {
                listState.layoutInfo
                    .visibleItemsInfo
                    .lastOrNull()?.index
            }.collectLatest { index ->
                if (state.content !is Resource.Loaded ||
                    index == null ||
                    index < state.places.size - 10 ||
                    state.pager.next == 0
                ) return@collectLatest
                store.loadNextPage(state.pager.next)
            }
        }

        // This starts Collapsed and is kept in step with the map's scaffold sheet by the effect
        // below; PlacesMapWidget reads it.
        val scaffoldBottomSheetState = remember {
            mutableStateOf<MapBottomSheetState>(MapBottomSheetState.Collapsed)
        }

        // These calls run on every recomposition, but rememberCoroutineScope returns the same
        // scope until this composable leaves the composition.
        store.setCompositionCoroutineContext(rememberCoroutineScope())
        store.setLazyListState(listState)

        // isCollapsed is reduced to the two-value MapBottomSheetState. The effect restarts if the
        // bottomSheetState object changes.
        LaunchedEffect(mapBottomSheetState.bottomSheetState) {
            snapshotFlow { mapBottomSheetState.bottomSheetState.isCollapsed }.collect {
                scaffoldBottomSheetState.value = if (it) {
                    MapBottomSheetState.Collapsed
                } else {
                    MapBottomSheetState.Expanded
                }
            }
        }

        // targetValue becomes Hidden as soon as a hide starts, not after the animation ends. The
        // sheet starts Hidden, so onCloseFilterBottomSheet is also called once at first
        // composition.
        LaunchedEffect(Unit) {
            snapshotFlow {
                modalBottomSheetState.targetValue
            }.collectLatest {
                if (it == ModalBottomSheetValue.Hidden) {
                    store.onCloseFilterBottomSheet()
                }
            }
        }

        ModalBottomSheetLayout(
            sheetContent = {
                FiltersBottomSheets(
                    modifier = if (isMapVisible) {
                        // Navigation bar padding is added to the filters sheet only in map mode.
                        Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                    } else {
                        Modifier
                            .fillMaxWidth()
                    },
                    state = state,
                    intent = store,
                )
            },
            sheetState = modalBottomSheetState,
            sheetShape = RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp,
            ),
            content = {
                ResourceContent(
                    resource = state.content,
                    event = store,
                    onRepeat = { store.load() },
                ) {
                    // Content is aligned to the bottom center of a full-size box.
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // Only the list widget receives listState, so the paging effect above sees
                        // visible items only in list mode. Map mode instead gets both sheet states
                        // and the store's camera event stream.
                        if (isMapVisible) {
                            PlacesMapWidget(
                                state = state,
                                intent = store,
                                scaffoldBottomSheetState = scaffoldBottomSheetState,
                                cornerRadius = MaterialTheme.dimens.dp10,
                                moveCameraEvent = store.moveCameraEvent,
                                modalBottomSheetState = modalBottomSheetState,
                                mapBottomSheetState = mapBottomSheetState,
                            )
                        } else {
                            PlacesWidgetInfo(
                                state = state,
                                intent = store,
                                listState = listState,
                                imagePlaceholder = errorIcon,
                                modalBottomSheetState = modalBottomSheetState,
                            )
                        }
                    }
                    // The dialog is shown while state.isMapNotEnableDialogVisible is true, and
                    // dismissing it goes through the store.
                    IosDialog(
                        stringResource(id = R.string.cart_cannot_be_opened),
                        stringResource(id = R.string.ok),
                        false,
                        state.isMapNotEnableDialogVisible,
                        {
                            store.onCloseMapNotEnableDialog()
                        }
                    )
                }
            }
        )
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the enum name is written, and flags are ignored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parentSearchTab.name)
    }

    /**
     * readString()!! throws if the string is null, and valueOf throws IllegalArgumentException if
     * the name matches no ParentSearchTab constant.
     */
    companion object CREATOR : Parcelable.Creator<DishRestaurantScreen> {
        override fun createFromParcel(source: Parcel): DishRestaurantScreen =
            DishRestaurantScreen(
                parentSearchTab = ParentSearchTab.valueOf(source.readString()!!),
            )

        /**
         * Returns an empty typed array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<DishRestaurantScreen?> =
            arrayOfNulls(size)
    }
}
