/*
 * Shows a full-screen map for a single location: a header row with a back icon and title, then a
 * MapViewImpl hosted in an AndroidView. The screen's Location goes to an assisted store factory
 * and is also written to a Parcel through Java serialization. When the map's async fetch
 * completes, mapReady becomes true, which starts collecting the store state's location. Each
 * emitted location recenters the camera at state.zoom and redraws one point marker. Map taps go to
 * the store, and lifecycle events from the host owner are forwarded to the map view.
 */
package restaurant.guru.presentation.screens.tab_chat.map

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.hilt.VoyagerHiltViewModelFactories
import cafe.adriel.voyager.hilt.internal.componentActivity
import common.map.MapViewImpl
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.transformLatest
import restaurant.guru.R
import restaurant.guru.common.map.GuruCameraUpdate
import restaurant.guru.common.map.GuruMap
import restaurant.guru.common.map.GuruMarkerOption
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.tab_chat.map.state.ChatMapStoreState
import restaurant.guru.presentation.screens.tab_chat.map.store.ChatMapStore
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.medium
import restaurant.guru.ui.theme.typography

/**
 * Parcelable so the screen can be saved and restored; location is the only value written, so it is
 * the only value a restored screen gets back.
 */
class ChatMapPointScreen(
    val location: Location
) : BaseScreen<ChatMapStoreState, ChatMapStore>(), Parcelable {

    /**
     * Restore path used by CREATOR; it reads exactly what writeToParcel wrote, so the two must
     * change together, and the cast throws ClassCastException if the parcel holds anything else.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Location
    )

    /**
     * The getter returns a new lambda on each access. The store comes from Hilt assisted creation,
     * where the creation callback hands this screen's location to ChatMapStore.Factory.create.
     */
    override val storeFactory: @Composable () -> ChatMapStore
        get() = {
            val viewModelFactory: (ChatMapStore.Factory) -> ChatMapStore = { factory ->
                factory.create(location)
            }
            val context = LocalContext.current
            val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            // Assisted Hilt store, created through Voyager's Hilt factory
            remember(ChatMapStore::class) {
                // The store cannot be built without a lifecycle owner that supplies a default
                // factory and creation extras; otherwise requireNotNull throws
                // IllegalArgumentException.
                val factory = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                    "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
                }
                val viewModelStore = requireNotNull(viewModelStoreOwner.viewModelStore) {
                    "$viewModelStoreOwner is null or have a null viewModelStore"
                }
                // Hilt invokes the callback attached to these extras with the assisted factory,
                // which is how viewModelFactory gets called.
                val creationExtras = factory.defaultViewModelCreationExtras
                    .withCreationCallback(viewModelFactory)
                // The default factory is wrapped in the Voyager Hilt factory bound to the hosting
                // activity.
                val voyagerFactory = VoyagerHiltViewModelFactories.getVoyagerFactory(
                    context.componentActivity,
                    factory.defaultViewModelProviderFactory
                )
                // ViewModelProvider reuses an existing ChatMapStore already held by this
                // ViewModelStore under the same class key, so factory.create runs only when no
                // instance exists yet.
                ViewModelProvider(viewModelStore, voyagerFactory, creationExtras)[ChatMapStore::class.java]
            }
        }

    @Composable
    override fun Compose() {
        // This assignment runs again on every recomposition of the screen.
        isBottomTabVisible.value = false

        val mapReady = remember { mutableStateOf<Boolean>(false) }
        // These are plain locals, not remembered. They start as null in each composition, and the
        // observer, effect and map callback created in that composition capture and assign them.
        var currentMapView: MapViewImpl? = null
        var guruMap: GuruMap? = null

        val lifecycleOwner = LocalLifecycleOwner.current

        // The constant key registers the observer once for as long as this screen stays in
        // composition.
        DisposableEffect("Lifecycle") {
            // Any event that arrives before fetchMapAsync has set currentMapView is dropped by the
            // null-safe calls.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> currentMapView?.onStart()
                    Lifecycle.Event.ON_RESUME -> currentMapView?.onResume()
                    Lifecycle.Event.ON_PAUSE -> currentMapView?.onPause()
                    Lifecycle.Event.ON_STOP -> currentMapView?.onStop()
                    Lifecycle.Event.ON_DESTROY -> currentMapView?.onDestroy()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
                // Leaving composition while the owner is still alive means no ON_DESTROY will
                // reach the map view, so it is destroyed here. If the owner is already destroyed,
                // the observer handled that event.
                if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    currentMapView?.onDestroy()
                }
            }
        }

        LaunchedEffect(key1 = Unit) {
            // The pipeline waits for mapReady to become true, then switches to following
            // state.location. For example, once the map loads, the current location is emitted
            // right away and the camera moves there; each later change to state.location emits
            // again.
            snapshotFlow { mapReady.value }.filter { ready -> ready }
                .transformLatest { emitAll(snapshotFlow { state.location }) }
                .collectLatest {
                    // The camera position comes from the emitted value, while the zoom is read
                    // from state at the moment the block runs.
                    guruMap?.moveCamera(
                        GuruCameraUpdate(
                            location = Location(
                                latitude = it.latitude,
                                longitude = it.longitude
                            ),
                            zoom = state.zoom
                        )
                    )
                    // Clearing before adding leaves at most one marker on the map. Its position is
                    // read from state.location rather than from the emitted value.
                    guruMap?.clear()
                    guruMap?.addMarker(
                        GuruMarkerOption(
                            id = -1,
                            icon = R.drawable.ic_map_point,
                            position = Location(
                                latitude = state.location.latitude,
                                longitude = state.location.longitude
                            ),
                            zIndex = 3f
                        )
                    )
                }
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color208)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the back icon only calls store.onBackClick. The icon has no content
                // description.
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_red),
                    contentDescription = null,
                    modifier = Modifier.clickable { store.onBackClick() },
                    tint = color203,
                )

                SpacerWidth(MaterialTheme.dimens.dp16)

                Text(
                    text = stringResource(R.string.map_point_title),
                    color = darkGrey,
                    style = typography.titleAkrobatH5.medium,
                )
            }

            // The factory creates the view once. Each run of update requests the map again and
            // reinstalls both click listeners.
            AndroidView(
                factory = { ctx ->
                    MapViewImpl(ctx).apply {
                        // The map view's lifecycle is started by hand at creation. The observer
                        // above forwards the later lifecycle events.
                        onCreate(null)
                        onStart()
                        onResume()
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { mapView ->
                    mapView.fetchMapAsync { map ->
                        currentMapView = mapView
                        // currentMapView is set before mapReady so that lifecycle forwarding can
                        // reach the view, and setting mapReady starts the collector in the
                        // LaunchedEffect above.
                        mapReady.value = true

                        map.clear()
                        // The map is cleared before store.cameraReady is called.
                        store.cameraReady()

                        guruMap = map

                        // Each tap sends its coordinates to store.updatePosition. If the store
                        // changes state.location as a result, the collector above recenters the
                        // camera and moves the marker.
                        map.setOnMapClickListener { latitude, longitude ->
                            store.updatePosition(
                                location = Location(
                                    latitude = latitude,
                                    longitude = longitude
                                )
                            )
                        }

                        map.setOnMarkerClickListener { id ->
                            store.onMapMarkerClick(marker = id)
                            // For every marker click, the listener returns false to the map after
                            // notifying the store.
                            false
                        }
                    }
                }
            )
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel contains no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Location must be Serializable at runtime, because writeSerializable fails otherwise.
        parcel.writeSerializable(location)
    }

    /**
     * Android looks up Parcelable.Creator through a static CREATOR field, and naming the companion
     * object CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<ChatMapPointScreen> {
        override fun createFromParcel(parcel: Parcel): ChatMapPointScreen {
            return ChatMapPointScreen(parcel)
        }

        override fun newArray(size: Int): Array<ChatMapPointScreen?> {
            // The array starts filled with nulls, as Parcelable.Creator.newArray expects.
            return arrayOfNulls(size)
        }
    }
}
