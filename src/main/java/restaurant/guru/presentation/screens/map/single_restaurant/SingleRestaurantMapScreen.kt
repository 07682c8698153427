/*
 * Shows a map for a single place, with a modal sheet for map help or settings and a scaffold sheet
 * for the place itself. A store, created from the place id and the parent tab, drives the UI
 * through its state: which modal sheet is open, whether to pop the stack, the place and the map
 * type. It also provides a channel of camera-move signals. The scaffold content fills the shared
 * map and map view holders, which the camera collector and the lifecycle effects then read. Hiding
 * the modal sheet is reported back to the store through onCloseBottomSheet.
 */
package restaurant.guru.presentation.screens.map.single_restaurant

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import common.map.MapViewImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import restaurant.guru.common.map.GuruMap
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.map.ActionsMapBottomSheetState
import restaurant.guru.presentation.screens.map.composable.MapHelpBottomSheetContent
import restaurant.guru.presentation.screens.map.composable.MapSettingsBottomSheetContent
import restaurant.guru.presentation.screens.map.single_restaurant.state.SingleRestaurantMapStoreState
import restaurant.guru.presentation.screens.places.models.MapBottomSheetState
import restaurant.guru.presentation.screens.restaurant.PlaceScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

@Parcelize
class SingleRestaurantMapScreen(
    private val placeId: Long,
    private val parentSearchTab: ParentSearchTab
) : BaseScreen<SingleRestaurantMapStoreState, SingleRestaurantMapStore>() {

    /**
     * Combines the place id and the tab, so the same place opened from two tabs gets two distinct
     * keys. It is derived from constructor values, so it is left out of the parcel.
     */
    @IgnoredOnParcel
    override val key: ScreenKey = "$placeId, $parentSearchTab"

    /**
     * Each access returns a new lambda. It resolves the store through the Hilt factory, passing
     * the tab and place id.
     */
    override val storeFactory: @Composable () -> SingleRestaurantMapStore
        get() = {
            getViewModel<SingleRestaurantMapStore, SingleRestaurantMapStore.Factory> { factory ->
                factory.create(parentSearchTab, placeId)
            }
        }

    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("UNCHECKED_CAST", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    override fun Compose() {
        // This write runs on every composition, so the bottom tab bar stays hidden while this
        // screen is shown.
        isBottomTabVisible.value = false

        val coroutineScope = rememberCoroutineScope()
        val navigator = LocalNavigator.current
        // Remembered holders: the effect lambdas and the map view content capture them, and only
        // the map view content assigns them, so an effect restarted later still sees the map.
        val guruMap = remember { Ref.ObjectRef<GuruMap>() }
        val mapView = remember { Ref.ObjectRef<MapViewImpl>() }

        val lifecycleOwner = LocalLifecycleOwner.current

        // The constant key registers the observer once per entry into composition. The safe calls
        // drop any event that arrives before the scaffold content has supplied the map view.
        DisposableEffect("Lifecycle") {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> mapView.element?.onStart()
                    Lifecycle.Event.ON_RESUME -> mapView.element?.onResume()
                    Lifecycle.Event.ON_PAUSE -> mapView.element?.onPause()
                    Lifecycle.Event.ON_STOP -> mapView.element?.onStop()
                    Lifecycle.Event.ON_DESTROY -> mapView.element?.onDestroy()
                    else -> {
                        // nothing
                    }
                }
            }

            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // Releases the map view and drops its reference when the screen leaves composition.
        DisposableEffect("Map") {
            // Replays the teardown steps the map view has reached, given the host state. A RESUMED
            // host gets onPause, onStop and onDestroy. A CREATED host gets only onDestroy. A
            // DESTROYED host gets none of them.
            onDispose {
                val current = lifecycleOwner.lifecycle.currentState
                if (current.isAtLeast(Lifecycle.State.RESUMED)) mapView.element?.onPause()
                if (current.isAtLeast(Lifecycle.State.STARTED)) mapView.element?.onStop()
                if (current != Lifecycle.State.DESTROYED) mapView.element?.onDestroy()
                mapView.element = null
            }
        }

        // Because skipHalfExpanded is set, show() opens the sheet fully instead of stopping
        // halfway.
        val bottomSheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )

        // This check runs during composition on every recomposition while popUpAll is true. The
        // stack is cleared to the root only if it holds a PlaceScreen opened from the Search tab;
        // otherwise nothing happens.
        if (state.popUpAll) {
            navigator?.items?.lastOrNull { it is PlaceScreen && it.parentTab == ParentSearchTab.Search }
                ?.let {
                    navigator?.popUntilRoot()
                }
        }

        LaunchedEffect(state.bottomSheetState) {
            // The animation is launched in the remembered scope rather than the effect's own
            // scope. A new key therefore starts a new show or hide without cancelling one already
            // running.
            coroutineScope.launch {
                when (state.bottomSheetState) {
                    ActionsMapBottomSheetState.MapHelpBottomSheetState,
                    ActionsMapBottomSheetState.MapSettingsBottomSheetState -> bottomSheetState.show()

                    else -> bottomSheetState.hide()
                }
            }
        }

        // Restarts whenever the place changes. receiveAsFlow consumes each signal once, and each
        // one centres the delivered map on the place.
        LaunchedEffect(state.place) {
            store.movePlaceEvent.receiveAsFlow().collect(MapCameraCollector(this@SingleRestaurantMapScreen, guruMap))
        }
        val placeBottomSheetState = remember {
            mutableStateOf(MapBottomSheetState.Collapsed)
        }

        val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

        // snapshotFlow emits the current value first. Since the sheet starts hidden,
        // onCloseBottomSheet is also called once when the screen opens, and again after every
        // dismissal, including a swipe or a tap outside the sheet.
        LaunchedEffect(bottomSheetState) {
            snapshotFlow { bottomSheetState.isVisible }
                .collect { isVisible ->
                    if (!isVisible) store.onCloseBottomSheet()
                }
        }

        // The tracked place sheet state follows the scaffold sheet: Collapsed or Expanded.
        LaunchedEffect(bottomSheetScaffoldState.bottomSheetState) {
            observeCollapsedState(bottomSheetScaffoldState, placeBottomSheetState)
        }

        // Gives 10.dp while the place sheet is collapsed and 0.dp once it is expanded. The value
        // is passed to the scaffold content.
        val cornerRadius = when (placeBottomSheetState.value) {
            MapBottomSheetState.Collapsed -> {
                10.dp
            }

            else -> {
                0.dp
            }
        }

        // The same navigation-bar padding is applied both to the layout and to each sheet's
        // content.
        val sheetModifier = Modifier.navigationBarsPadding()
        // Only the top corners are rounded, because the sheet rises from the bottom edge.
        val sheetShape = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )

        ModalBottomSheetLayout(
            sheetContent = {
                when (state.bottomSheetState) {
                    // Closing from the help content goes through the store, which then changes
                    // bottomSheetState so that the effect above hides the sheet.
                    ActionsMapBottomSheetState.MapHelpBottomSheetState -> {
                        MapHelpBottomSheetContent(
                            sheetModifier
                        ) {
                            store.onCloseBottomSheet()
                        }
                    }

                    ActionsMapBottomSheetState.MapSettingsBottomSheetState -> {
                        // The map type is collected only while the settings sheet is shown. A
                        // selection is sent to the store and comes back through this state.
                        val mapType = state.mapType.collectAsState()
                        MapSettingsBottomSheetContent(
                            sheetModifier,
                            mapType,
                            { store.onMapTypeSelect(it) },
                            { store.onCloseBottomSheet() }
                        )
                    }

                    else -> {}
                }
            },
            sheetState = bottomSheetState,
            modifier = sheetModifier,
            sheetShape = sheetShape,
            content = {
                BottomSheetScaffoldContent(
                    cornerRadius, bottomSheetScaffoldState, this@SingleRestaurantMapScreen,
                    placeBottomSheetState, mapView, guruMap
                )()
            },
        )
    }

}
