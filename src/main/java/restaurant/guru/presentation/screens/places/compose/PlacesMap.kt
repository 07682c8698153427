/*
 * Shows the places screen as a full-screen map under a bottom sheet that holds the filter panel
 * and a horizontal pager of place cards. PlacesMapWidget reads everything from PlacesStoreState
 * and sends user actions to PlacesIntent. Its effects tie the map view to the host lifecycle, work
 * out sheet scrolling and button visibility, and move the camera once the map is ready. They also
 * keep the current pager page and the camera in step. Each time the map is delivered, the map
 * callback clears it and redraws markers and circles from state, and sets mapInstance and
 * isMapLoaded, which the camera effects wait on. The sheet shows EmptyContent when there are no
 * places, otherwise PlacesContent, which also asks for the next page.
 */
package restaurant.guru.presentation.screens.places.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.FabPosition
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.google.android.gms.maps.model.LatLng

import common.map.MapViewImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow

import restaurant.guru.R
import restaurant.guru.common.map.GuruCircleOptions
import restaurant.guru.common.map.GuruMap
import restaurant.guru.common.map.GuruMarkerOption
import restaurant.guru.location.domain.model.Location
import restaurant.guru.location.domain.model.isInvalid
import restaurant.guru.location.domain.model.isValid
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.filters.all.models.DistanceFilter
import restaurant.guru.presentation.screens.filters.compose.PlacesFilterBottomSheetPanelWidget
import restaurant.guru.presentation.screens.filters.compose.PlacesFilterSearchWidget
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.models.MapBottomSheetState
import restaurant.guru.presentation.screens.places.models.MoveCameraWithOffset
import restaurant.guru.presentation.screens.places.models.PlaceMapScreenSettings
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesStoreState
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsGrey
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

/**
 * Hosts the map, the bottom sheet and the overlay controls, and links them through the effects
 * below. mapInstance only becomes non-null inside the map-ready callback, so each use of it either
 * goes through a null-safe call or waits for isMapLoaded first.
 */
@Composable
fun PlacesMapWidget(
    state: PlacesStoreState,
    intent: PlacesIntent,
    scaffoldBottomSheetState: State<MapBottomSheetState>,
    cornerRadius: Dp,
    moveCameraEvent: Flow<MoveCameraWithOffset>,
    modalBottomSheetState: ModalBottomSheetState,
    mapBottomSheetState: BottomSheetScaffoldState,
) {
    // The page count is a lambda over state.places.size, so the pager follows the list as it grows
    // with each loaded page.
    val pagerState = rememberPagerState { state.places.size }
    val configuration = LocalConfiguration.current
    // Screen size in dp, read once by the settings effect to detect the two small-screen classes.
    val screenHeight: Dp = configuration.screenHeightDp.dp
    val screenWidth: Dp = configuration.screenWidthDp.dp

    // Becomes true in the map-ready callback and is never set back to false here. It gates both
    // camera effects.
    var isMapLoaded by remember {
        mutableStateOf(false)
    }
    // Remembered holder whose isContentScrollable and isMapFunctionsButtonsVisible values are
    // written by the settings effect and read by the sheet column and the button column.
    val screenSettings = remember {
        PlaceMapScreenSettings()
    }
    // Assigned in the fetchMapAsync callback and stays null until then; the map-type effect skips
    // its call while it is null.
    var mapInstance: GuruMap? = null

    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the view built by the AndroidView factory so the lifecycle observer and onDispose can
    // reach it; null before creation and after disposal.
    val mapViewHolder = remember { mutableStateOf<MapViewImpl?>(null) }
    // The map view follows the screen's lifecycle and is destroyed when this composable leaves.
    DisposableEffect(lifecycleOwner) {
        // These flags record which callbacks the view last got, so each transition is sent once.
        // Because the factory already called onStart and onResume, ON_START and ON_RESUME are only
        // forwarded after a matching stop or pause.
        var isPaused = false
        var isStopped = false
        val observer = LifecycleEventObserver { _, event ->
            val mapView = mapViewHolder.value ?: return@LifecycleEventObserver
            when (event) {
                Lifecycle.Event.ON_START -> if (isStopped) { mapView.onStart(); isStopped = false }
                Lifecycle.Event.ON_RESUME -> if (isPaused) { mapView.onResume(); isPaused = false }
                Lifecycle.Event.ON_PAUSE -> if (!isPaused) { mapView.onPause(); isPaused = true }
                Lifecycle.Event.ON_STOP -> if (!isStopped) { mapView.onStop(); isStopped = true }
                else -> Unit
            }
        }
        // A newly added observer is replayed the events up to the current state. With both flags
        // false, the replayed ON_START and ON_RESUME are skipped, so the view gets no second start
        // or resume.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Teardown sends the view pause, then stop, then destroy, and skips whichever of the first
        // two it already received. The holder is then cleared so late events do nothing.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            mapViewHolder.value?.let { mapView ->
                if (!isPaused) mapView.onPause()
                if (!isStopped) mapView.onStop()
                mapView.onDestroy()
            }
            mapViewHolder.value = null
        }
    }

    // The constant key means this runs once per composition, with the screen size taken at launch.
    // For example, 360x640dp with the sheet expanded is scrollable only when ratings are shown. At
    // 320x480dp an expanded sheet is always scrollable. The map buttons are hidden whenever the
    // sheet is expanded.
    LaunchedEffect(key1 = "PlaceMapScreenSettings", block = {
        val small320x480 = screenWidth <= 320.dp && screenHeight <= 480.dp
        val small360x640 = screenWidth <= 360.dp && screenHeight <= 640.dp
        combine(snapshotFlow { scaffoldBottomSheetState.value }, state.isRatingVisibleState) { sheetState, isRating ->
            sheetState to isRating
        }.collectLatest { (sheetState, isRatingVisible) ->
            // Small screens need a scrollable sheet when it is expanded
            val isExpanded = sheetState == MapBottomSheetState.Expanded
            // combine emits whenever either the sheet state or the rating flag changes, so both
            // flags are recomputed from the latest pair.
            screenSettings.isContentScrollable.value =
                isExpanded && (small320x480 || (small360x640 && isRatingVisible))
            screenSettings.isMapFunctionsButtonsVisible.value = !isExpanded
        }
    })

    // state.mapData is captured once when the effect starts. filter drops the false values, and
    // since isMapLoaded only ever turns true, the camera is placed from that captured data at most
    // once.
    LaunchedEffect(Unit, block = {
        val data = state.mapData
        snapshotFlow { isMapLoaded }.filter { it }.collectLatest {
            moveCameraToWidget(mapInstance, data)
        }
    })

    // Camera events are only subscribed to after the map has loaded. collectLatest drops work for
    // an older event once a newer one arrives.
    LaunchedEffect("MoveCameraEvent", block = {
        snapshotFlow { isMapLoaded }.filter { it }.flatMapLatest {
            moveCameraEvent
        }.collectLatest { applyCameraOffset(mapInstance, it) }
    })

    // The scroll events are received from a channel, so each index is handled by one collector
    // only. Negative indices are filtered out before the pager is scrolled.
    LaunchedEffect(Unit, block = {
        state.scrollPagerEvent.receiveAsFlow().filter { it >= 0 }.collectLatest {
            PlacesPagerScrollAction(pagerState)(it)
        }
    })

    // snapshotFlow emits the current page at start and again on each page change, so the camera
    // action also runs for the first page shown.
    LaunchedEffect("PagerScroll", block = {
        snapshotFlow { pagerState.currentPage }.collectLatest {
            PlacesMoveCameraAction(intent)(it)
        }
    })

    // Map types emitted while mapInstance is still null are not applied by this call.
    LaunchedEffect("mapType", block = {
        state.mapTypeState.collectLatest {
            mapInstance?.setMapType(it)
        }
    })

    // Sheet gestures are off, so the sheet only moves through mapBottomSheetState. While collapsed
    // it shows dp220 of its content.
    BottomSheetScaffold(
        sheetContent = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState(), screenSettings.isContentScrollable.value)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(lightsWhite)
                    .onGloballyPositioned { size ->
                        size.let { intent.saveBottomSheetSize(it) }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header drawable switches between the expanded and collapsed variants on each
                // recomposition driven by the sheet state.
                Icon(
                    painter = painterResource(
                        id = if (scaffoldBottomSheetState.value == MapBottomSheetState.Expanded)
                            R.drawable.ic_sheet_header
                        else
                            R.drawable.ic_sheet_header_collapsed),
                    tint = lightsGrey,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = MaterialTheme.dimens.dp8)
                        .height(MaterialTheme.dimens.dp10)
                        .align(Alignment.CenterHorizontally)
                )
                SpacerHeight(height = MaterialTheme.dimens.dp8)
                // The filter panel shares modalBottomSheetState with the map buttons, so both open
                // their sheets through the same modal state.
                PlacesFilterBottomSheetPanelWidget(
                    Modifier,
                    state.actionsBottomSheet,
                    state.sort,
                    state.isRatingVisibleState.collectAsState(),
                    intent,
                    modalBottomSheetState
                )

                // With no places the sheet shows only the empty message, and the pager is not
                // composed.
                if (state.places.isEmpty()) {
                    EmptyContent(scaffoldBottomSheetState.value)
                } else {
                    PlacesContent(
                        pagerState = pagerState,
                        state = state,
                        scaffoldBottomSheetState = scaffoldBottomSheetState.value,
                        intent = intent
                    )
                }
            }
        },
        modifier = Modifier.navigationBarsPadding(),
        scaffoldState = mapBottomSheetState,
        floatingActionButtonPosition = FabPosition.Center,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(cornerRadius, cornerRadius),
        sheetElevation = MaterialTheme.dimens.dp16,
        sheetPeekHeight = MaterialTheme.dimens.dp220
    ) {
        // Back presses inside the scaffold content go to the intent to hide the sheet, not to the
        // default back handling.
        BackHandler {
            intent.onHideMapBottomSheet(modalBottomSheetState)
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Wraps the platform map view. The factory builds it once, and the update block asks
            // for the map and rebuilds all overlays from the current state.
            AndroidView(
                modifier = Modifier.matchParentSize(),
                factory = {
                    MapViewImpl(it).apply {
                        // MapView needs onCreate, then onStart, then onResume in this order before
                        // it draws. The factory runs once per view; later steps follow the screen's
                        // lifecycle.
                        onCreate(null)
                        onStart()
                        onResume()
                    }.also { mapViewHolder.value = it }
                },
                update = { mapView ->
                    mapView.fetchMapAsync { map ->
                        map.clear()
                        isMapLoaded = true
                        mapInstance = map

                        // Only Long tags are passed to onMarkerClick, so markers without a Long
                        // tag, such as the user pin, trigger no place action.
                        map.setOnMarkerClickListener {
                            if (it.markerTag is Long)
                                intent.onMarkerClick(it.markerTag as Long)
                            false
                        }

                        // Places whose markerState is null get no marker.
                        state.places.forEach { place ->
                            if (place.markerState == null) return@forEach

                            map.addMarker(
                                GuruMarkerOption(
                                    id = place.placeId,
                                    icon = place.markerIconRes,
                                    position = Location(
                                        place.markerState.position.latitude,
                                        place.markerState.position.longitude
                                    ),
                                    zIndex = place.markerZIndex
                                )
                            )
                        }

                        // The search-radius circle is drawn only when radiusInfo is marked
                        // visible.
                        if (state.mapData.radiusInfo.isVisible) {
                            val circleRadius = state.mapData.radiusInfo
                            map.addCircle(
                                GuruCircleOptions(
                                    center = Location(
                                        circleRadius.latLng.latitude,
                                        circleRadius.latLng.longitude
                                    ),
                                    radius = circleRadius.radius,
                                    strokeWidth = circleRadius.strokeWidth,
                                    strokeColor = circleRadius.strokeColor,
                                    fillColor = circleRadius.fillColor
                                )
                            )
                        }
                        // With no locationInfo, neither the accuracy circle, the user pin nor the
                        // selected map-point marker is drawn, since all three live inside this
                        // block.
                        state.locationInfo?.let {
                            val locationAccuracy = it.accuracy
                            val location = it.location
                            // The accuracy circle needs both accuracy and location, and the
                            // location must not be invalid. The accuracy Float becomes the circle
                            // radius as a Double.
                            if (locationAccuracy != null && location != null && location.isInvalid().not())
                                map.addCircle(
                                    GuruCircleOptions(
                                        center = location,
                                        radius = locationAccuracy.toDouble(),
                                        strokeWidth = 5F,
                                        strokeColor = restaurant.guru.R.color.radiusColor,
                                        fillColor = restaurant.guru.R.color.radiusColor10
                                    )
                                )

                            // The user pin uses zIndex 3F, the same as the map-point marker.
                            if (it.location != null && it.location.isValid()) {
                                map.addMarker(
                                    GuruMarkerOption(
                                        icon = R.drawable.ic_map_user_pin,
                                        position = it.location,
                                        zIndex = 3F
                                    )
                                )
                            }
                            // filters must contain a Distance entry, because first throws when
                            // none matches.
                            val selectedDistance =
                                state.filters.first { filter -> filter is PlacesFilters.Distance } as PlacesFilters.Distance
                            (selectedDistance.selected as? DistanceFilter.MapPoint)?.let {
                                val point = LatLng(
                                    it.location.latitude,
                                    it.location.longitude
                                )
                                map.addMarker(
                                    GuruMarkerOption(
                                    icon = R.drawable.ic_map_point,
                                    position = Location(
                                        point.latitude,
                                        point.longitude
                                    ),
                                    zIndex = 3F
                                ))
                            }
                        }
                    }
                }
            )
            // The search widget floats over the top of the map, 12dp down, and gets the current
            // map-visibility value.
            PlacesFilterSearchWidget(
                Modifier.padding(top = 12.dp),
                state.isMapVisible.collectAsState().value,
                state.title,
                intent
            )
            // Hidden while the sheet is expanded, as set by the settings effect.
            if (screenSettings.isMapFunctionsButtonsVisible.value) {
                Column(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 80.dp, end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Opens the map help sheet through the shared modal sheet state.
                    Image(
                        painterResource(id = R.drawable.ic_map_button_question),
                        null,
                        Modifier.clickable {
                            intent.showBottomSheet(
                                PlacesBottomSheetState.MapHelpBottomSheetState(),
                                modalBottomSheetState
                            )
                        }
                    )
                    SpacerHeight(height = MaterialTheme.dimens.dp16)
                    // Opens the map settings sheet through the shared modal sheet state.
                    Image(
                        painterResource(id = R.drawable.ic_map_button_layer),
                        null,
                        Modifier.clickable {
                            intent.showBottomSheet(
                                PlacesBottomSheetState.MapSettingsBottomSheetState(),
                                modalBottomSheetState
                            )
                        }
                    )
                    SpacerHeight(height = MaterialTheme.dimens.dp16)
                    // Forwards the tap to the intent without using the modal sheet.
                    Image(
                        painterResource(id = R.drawable.ic_map_button_location),
                        null,
                        Modifier.clickable { intent.onShowMyLocationClick() }
                    )
                }
            }
        }
    }
}


/**
 * When expanded, shows an image above the no-places message. When collapsed, shows only the
 * centered message with fixed spacing above and below.
 */
@Composable
private fun EmptyContent(scaffoldBottomSheetState: MapBottomSheetState) {
    if (scaffoldBottomSheetState == MapBottomSheetState.Expanded) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpacerHeight(height = MaterialTheme.dimens.dp24)
            Image(
                painter = painterResource(id = R.drawable.ic_empty_places),
                contentDescription = null
            )
            SpacerHeight(height = MaterialTheme.dimens.dp16)
            Text(
                text = stringResource(id = R.string.no_places_found),
                style = typography.bodyMnormalRoboto
            )
            SpacerHeight(height = MaterialTheme.dimens.dp16)
        }
    } else {
        SpacerHeight(height = MaterialTheme.dimens.dp60)
        Text(
            text = stringResource(id = R.string.no_places_found),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = typography.bodyMnormalRoboto
        )
        SpacerHeight(height = MaterialTheme.dimens.dp80)
    }
}

/**
 * Pages through state.places as cards, with 16dp side padding so neighbouring cards peek in, and
 * starts paging when the visible page nears the end of the list.
 */
@Composable
private fun PlacesContent(
    pagerState: PagerState,
    state: PlacesStoreState,
    scaffoldBottomSheetState: MapBottomSheetState,
    intent: PlacesIntent,
) {
    // The pager uses pagerState from the caller, the same one moved by the scroll event effect and
    // watched by the camera effect.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        contentPadding = PaddingValues(
            start = MaterialTheme.dimens.dp16,
            end = MaterialTheme.dimens.dp16
        ),
        pageSpacing = MaterialTheme.dimens.dp4,
        verticalAlignment = Alignment.Top
    ) { page ->
        state.places.getOrNull(page)?.let { data ->
            val ratingState = state.isRatingVisibleState.collectAsState()
            // Both flags are collected per page and passed to the card as State objects.
            val sortState = state.isSortSelected.collectAsState()
            // The wishlist click passes the place id and its current wishlist value to the intent.
            PlacesPagerItem(
                info = data,
                isRatings = ratingState,
                scaffoldBottomSheetState = scaffoldBottomSheetState,
                isSOrtSelected = sortState,
                onWishlistClick = { intent.onWishlistClick(data.placeId, data.isInWishList.value) },
                onItemClick = PlacesContentPlaceClick(intent),
                actionIntent = PlaceWidgetActions(intent, data)
            )
            // Request the next page when the last items of the list are reached
            if (state.content is Resource.Loaded && page >= state.places.size - 10 && state.pager.next != 0) {
                // For example, with 25 places, page 15 gives 15 >= 25 - 10, so page pager.next is
                // requested. It is only requested while content is Loaded and next is not 0.
                intent.loadNextPage(state.pager.next)
            }
        }
    }
}
