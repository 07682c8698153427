/*
 * Shows a full-screen map where the user picks a point, with a radius circle around it, place
 * pins, map tool buttons and a radius panel, and saves the screen's arguments into a Parcel. Map
 * taps, camera moves, marker clicks, radius changes and sheet choices go to the store, and the
 * map's overlays are drawn from the store's state inside the AndroidView update block. A lifecycle
 * observer forwards host events to the map view and, when it is disposed, finishes the view's
 * teardown from whatever state the host is in. The camera moves to the stored location only after
 * the map callback marks the map as loaded. writeToParcel and Creator must write and read the same
 * fields in the same order.
 */
package restaurant.guru.presentation.screens.map.point

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import cafe.adriel.voyager.hilt.getViewModel
import common.map.MapViewImpl
import kotlinx.parcelize.parcelableCreator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import restaurant.guru.R
import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruCircleOptions
import restaurant.guru.common.map.GuruMap
import restaurant.guru.common.map.GuruMarkerOption
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.filters.all.compose.RadiusFilter
import restaurant.guru.presentation.screens.map.composable.MapHelpBottomSheetContent
import restaurant.guru.presentation.screens.map.composable.MapSettingsBottomSheetContent
import restaurant.guru.presentation.screens.places.models.MapWidgetInfo
import restaurant.guru.presentation.screens.places.shared.MapPointResult
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.ui.dialog.AppDialog
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.medium
import restaurant.guru.ui.theme.typography

/**
 * result and parentTab are enum values saved by name, and prevInfo may be null, so it is saved
 * behind a 0 or 1 flag.
 */
class PointScreen(
    val result: MapPointResult,
    val parentTab: ParentSearchTab,
    val prevInfo: MapWidgetInfo?,
) : BaseScreen<PointStoreState, PointStore>() {

    @Composable
    override fun Compose() {
        // Sets the shared bottom-tab flag to false on every composition of this screen.
        isBottomTabVisible.value = false

        val scope = rememberCoroutineScope()
        // Starts as true, so the dialog at the end of this method appears when the screen enters
        // composition. remember keeps it closed after dismissal until the screen leaves
        // composition.
        val dialogVisible = remember { mutableStateOf(true) }
        // Becomes true inside the map callback, and the camera effect below suspends until it
        // does.
        val isMapLoaded = remember { mutableStateOf(false) }
        // Both are set only from the map callback in the update block. Until then they are null,
        // so every call on them is null-safe and does nothing.
        var mapView: MapViewImpl? = null
        var map: GuruMap? = null
        val lifecycleOwner = LocalLifecycleOwner.current
        // The constant key means the observer is added once when the screen enters composition and
        // removed only when it leaves.
        DisposableEffect("Lifecycle") {
            // The map view is not attached to the lifecycle by itself, so forward the events
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> mapView?.onStart()
                    Lifecycle.Event.ON_RESUME -> mapView?.onResume()
                    Lifecycle.Event.ON_PAUSE -> mapView?.onPause()
                    Lifecycle.Event.ON_STOP -> mapView?.onStop()
                    Lifecycle.Event.ON_DESTROY -> mapView?.onDestroy()
                    else -> {}
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)

            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
                // The removed observer no longer forwards events, so the map view's teardown is
                // finished here from the host's current state. RESUMED gives pause, stop and
                // destroy. STARTED gives stop and destroy. CREATED gives destroy alone. DESTROYED
                // gives nothing, because ON_DESTROY was already forwarded.
                val current = lifecycleOwner.lifecycle.currentState
                if (current.isAtLeast(Lifecycle.State.RESUMED)) mapView?.onPause()
                if (current.isAtLeast(Lifecycle.State.STARTED)) mapView?.onStop()
                if (current != Lifecycle.State.DESTROYED) mapView?.onDestroy()
            }
        }

        // Runs once per entry into composition. snapshotFlow emits the loaded flag as it changes,
        // and first suspends until it is true. The camera then jumps once to the stored location
        // at the stored zoom.
        LaunchedEffect(Unit) {
            snapshotFlow { isMapLoaded.value }.first { it }
            map?.moveCamera(
                GuruCameraUpdate(
                    Location(
                        state.location.latitude,
                        state.location.longitude
                    ), state.zoom
                )
            )
        }

        // skipHalfExpanded makes show open the sheet fully, with no half-height stop.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // Keyed on the sheet state object, so it hides the sheet when that object is first
        // remembered.
        LaunchedEffect(sheetState) {
            sheetState.hide()
        }

        // The sheet content follows state.bottomSheetState. Any value other than the two handled
        // here leaves the sheet empty.
        ModalBottomSheetLayout(
            sheetContent = {
                if (state.bottomSheetState == PointBottomSheetState.MapHelpBottomSheetState) {
                    MapHelpBottomSheetContent(Modifier
                        .navigationBarsPadding(),
                        {
                            // hide is a suspending animation, so the close callback runs it in the
                            // screen's coroutine scope.
                            scope.launch {
                                sheetState.hide()
                            }
                        }
                    )
                } else if (state.bottomSheetState == PointBottomSheetState.MapSettingsBottomSheetState) {
                    // Collects the current map type from the store's flow and sends the chosen
                    // type back through onMapTypeSelect.
                    MapSettingsBottomSheetContent(Modifier
                        .navigationBarsPadding(),
                        state.mapType.collectAsState(),
                        { store.onMapTypeSelect(mapType = it) },
                        { scope.launch { sheetState.hide() } }
                    )
                }
            },
            modifier = Modifier.navigationBarsPadding(),
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
        ) {
            // A top bar with the back button sits above the map area, which takes the rest of the
            // height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = color208)
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back_red),
                        contentDescription = null,
                        modifier = Modifier.clickable { store.onBackClick() },
                        tint = color203
                    )

                    SpacerWidth(MaterialTheme.dimens.dp16)

                    Text(
                        text = stringResource(id = R.string.map_point_title),
                        color = darkGrey,
                        style = typography.titleAkrobatH5.medium
                    )
                }

                // weight(1f) gives this box all the height left under the top bar. The map and the
                // radius panel share that height, with the panel drawn over the map's lower part.
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Leaves room for the radius panel laid over the bottom of the map
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .padding(bottom = 145.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The factory builds the view once. update runs after it and again on
                        // recompositions that change what it reads. Each run fetches the map and
                        // adds the circle and markers from the current state.
                        AndroidView(
                            modifier = Modifier.matchParentSize(),
                            factory = { context ->
                                return@AndroidView MapViewImpl(context).apply {
                                    // The factory moves the new view through create, start and
                                    // resume at once, because the lifecycle observer only sees the
                                    // view after the map has loaded.
                                    onCreate(null)
                                    onStart()
                                    onResume()
                                }
                            },
                            update = { view ->
                                view.fetchMapAsync { guruMap ->
                                    mapView = view
                                    // Releases the camera effect that is waiting for the map to
                                    // load.
                                    isMapLoaded.value = true

                                    guruMap.clear()

                                    store.cameraReady()

                                    map = guruMap

                                    // A tap anywhere on the map sends its coordinates to the store
                                    // as the new point.
                                    guruMap.setOnMapClickListener { lat, lng ->
                                        store.updatePosition(Location(lat, lng))
                                    }

                                    // Each camera move saves its zoom in the store. The load
                                    // effect and the location button read that zoom back as
                                    // state.zoom when they move the camera.
                                    guruMap.setOnCameraMoveListener { cameraPosition ->
                                        store.saveZoom(cameraPosition.zoom)
                                    }
                                    // A marker click passes only the marker's id to the store, and
                                    // the listener returns false for every marker.
                                    guruMap.setOnMarkerClickListener { id ->
                                        store.onMapMarkerClick(id)
                                        return@setOnMarkerClickListener false
                                    }

                                    // The circle is centred on the stored point, and its size
                                    // comes from the current radius filter value.
                                    guruMap.addCircle(
                                        options = GuruCircleOptions(
                                            center = Location(
                                                state.location.latitude,
                                                state.location.longitude
                                            ),
                                            radius = state.radius.radius.toDouble(),
                                            strokeWidth = 5f,
                                            strokeColor = R.color.radiusColor,
                                            fillColor = R.color.radiusColor10
                                        )
                                    )

                                    // One pin is added per place in state. Its zIndex of 1 puts it
                                    // below the two point markers, which use 3.
                                    state.places.forEach { restaurant ->
                                        guruMap.addMarker(
                                            GuruMarkerOption(
                                                id = restaurant.id,
                                                icon = R.drawable.ic_restaurant_map_pin,
                                                position = Location(
                                                    latitude = restaurant.lat,
                                                    longitude = restaurant.lng
                                                ),
                                                zIndex = 1f
                                            )
                                        )
                                    }

                                    // Two markers mark the chosen point. The second carries id 1,
                                    // which the marker click listener passes to the store, while
                                    // this first one is given no id here.
                                    guruMap.addMarker(
                                        GuruMarkerOption(
                                            icon = R.drawable.ic_map_point,
                                            position = Location(
                                                state.location.latitude,
                                                state.location.longitude,
                                            ),
                                            zIndex = 3f
                                        )
                                    )
                                    guruMap.addMarker(
                                        GuruMarkerOption(
                                            id = 1,
                                            icon = R.drawable.ic_map_apply_pin,
                                            position = Location(
                                                state.location.latitude,
                                                state.location.longitude,
                                            ),
                                            zIndex = 3f,
                                            anchor = Offset(0f, 0f)
                                        )
                                    )
                                }
                            }
                        )

                        // A 16dp strip along the bottom of the map that fades from transparent to
                        // 20% dark grey.
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(MaterialTheme.dimens.dp16)
                            .align(Alignment.BottomCenter)
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        darkGrey.copy(alpha = 0f),
                                        darkGrey.copy(alpha = 0.2f)
                                    )
                                )
                            )
                        )

                        // The map buttons are stacked at the vertical centre of the map's end
                        // edge.
                        Column(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(16.dp)
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_map_button_question),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // The sheet kind is set in the store before show, so the sheet
                                    // opens with the help content.
                                    store.showBottomSheet(PointBottomSheetState.MapHelpBottomSheetState)
                                    scope.launch {
                                        sheetState.show()
                                    }
                                }
                            )

                            SpacerHeight(height = MaterialTheme.dimens.dp16)

                            Image(
                                painter = painterResource(id = R.drawable.ic_map_button_layer),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // The sheet kind is set in the store before show, so the sheet
                                    // opens with the map settings content.
                                    store.showBottomSheet(PointBottomSheetState.MapSettingsBottomSheetState)
                                    scope.launch {
                                        sheetState.show()
                                    }
                                }
                            )

                            SpacerHeight(height = MaterialTheme.dimens.dp16)

                            Image(
                                painter = painterResource(id = R.drawable.ic_map_button_location),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // Recentres the camera on the stored point at the stored zoom.
                                    // It does nothing before the map has loaded, because map is
                                    // still null then.
                                    map?.moveCamera(
                                        GuruCameraUpdate(
                                            Location(
                                                state.location.latitude,
                                                state.location.longitude
                                            ), state.zoom
                                        )
                                    )
                                }
                            )
                        }
                    }

                    // The radius panel is aligned to the bottom of the outer box, so it is drawn
                    // over the lower part of the map.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = lightsWhite,
                                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                            )
                            .padding(horizontal = 16.dp, vertical = 16.dp)
                            .align(Alignment.BottomCenter)
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_filter_distance),
                                contentDescription = null
                            )

                            SpacerWidth(width = MaterialTheme.dimens.dp10)

                            Text(
                                text = stringResource(id = R.string.restaurants_filter_radius),
                                color = darkGrey,
                                style = typography.bodyLmediumRoboto,
                            )
                        }

                        SpacerHeight(height = MaterialTheme.dimens.dp16)

                        // Shows the current radius in the current unit and sends each newly chosen
                        // radius to the store.
                        RadiusFilter(state.radius, true, state.unitState.value) { radius ->
                            store.onChangeRadius(radius)
                        }
                    }
                }
            }
        }

        // The dialog is shown while the flag is true. Closing it sets the flag to false for as
        // long as the screen stays in composition.
        if (dialogVisible.value) {
            AppDialog(
                description = stringResource(id = R.string.map_point_dialog_description),
                button = stringResource(id = R.string.map_point_dialog_button),
                onClose = { dialogVisible.value = false }
            )
        }
    }

    /**
     * The store is obtained as a Hilt view model whose factory receives the three constructor
     * arguments. The store is built from the same values that writeToParcel saves.
     */
    override val storeFactory: @Composable () -> PointStore get() = {
        getViewModel<PointStore, PointStore.Factory> { factory ->
            factory.create(result, parentTab, prevInfo)
        }
    }

    /**
     * No file descriptors are written, so the flags value is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums are written by name and read back with valueOf, so renaming a constant breaks
        // restoring a saved screen.
        dest.writeString(result.name)
        dest.writeString(parentTab.name)
        // A 0 or 1 flag comes first, so the reader knows whether prevInfo's fields follow. For
        // example, a null prevInfo writes only the 0.
        if (prevInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            prevInfo.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<PointScreen> {
        /**
         * Reads in the order writeToParcel writes: result name, tab name, flag, then prevInfo only
         * when the flag is not 0. A null name throws through !!, and an unknown name throws from
         * valueOf.
         */
        override fun createFromParcel(parcel: Parcel): PointScreen = PointScreen(
            result = MapPointResult.valueOf(parcel.readString()!!),
            parentTab = ParentSearchTab.valueOf(parcel.readString()!!),
            prevInfo = if (parcel.readInt() == 0) null else parcelableCreator<MapWidgetInfo>().createFromParcel(parcel)
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PointScreen?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointScreen> = Creator()
    }
}
