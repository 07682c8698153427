/*
 * Shows an article's places on a map as a parcelable Voyager screen whose store is built from the
 * article id and parent tab. Compose hides the bottom tab bar and creates the pager, the two sheet
 * states, a shared map-loaded flag and a holder for the map. Its effects connect store events and
 * state changes to those objects. It then renders ArticleMapSheetContent inside ResourceContentV2,
 * passing the same objects on. MapActionsButtons draws the round map action buttons in the top-end
 * corner of a Box.
 */
package restaurant.guru.presentation.screens.articles.map

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.hilt.getViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import restaurant.guru.common.map.GuruMap
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState
import restaurant.guru.presentation.screens.articles.map.store.ArticleMapStore
import restaurant.guru.presentation.screens.map.ActionsMapBottomSheetState
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.ui.ResourceContentV2
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import restaurant.guru.R
import restaurant.guru.ui.theme.dimens

/**
 * Only the constructor properties, articleId and parentTab, go into the parcel, so both must stay
 * parcelable.
 */
@Parcelize
class ArticleMapScreen(
    val articleId: String,
    private val parentTab: ParentSearchTab
) : BaseScreen<ArticleMapState, ArticleMapStore>() {
    /**
     * The key is rebuilt from the constructor values, so it is left out of the parcel. Including
     * parentTab means one article opened from two tabs gets two distinct keys.
     */
    @IgnoredOnParcel
    override val key: ScreenKey =
        "ArticleMapScreen,parentTab=$parentTab, articleId=$articleId"

    /**
     * The store comes from a Hilt assisted factory, which receives this screen's articleId and
     * parentTab.
     */
    override val storeFactory: @Composable () -> ArticleMapStore
        get() = {
            getViewModel<ArticleMapStore, ArticleMapStore.Factory> { factory ->
                factory.create(articleId, parentTab)
            }
        }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Compose() {
        // This assignment runs on every recomposition, so the tab bar stays hidden for as long as
        // this screen composes.
        isBottomTabVisible.value = false
        val context = LocalContext.current
        // This one flag is shared by MapLoadedEffect, observeMapLoaded and the sheet content, so
        // they all agree on when the map is ready.
        val mapLoaded = remember { mutableStateOf(false) }
        // The page count is a lambda that reads state.markers.size each time it is called, so the
        // pager follows the current marker list.
        val pagerState = rememberPagerState(pageCount = { state.markers.size })
        val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
        // With skipHalfExpanded, the actions sheet moves only between Hidden and Expanded.
        val modalSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        // The ObjectRef holds the map across recompositions, and setting it does not trigger a
        // recomposition. Its element stays null until something assigns it.
        val map = remember { Ref.ObjectRef<GuruMap?>() }

        // The Unit key starts the collection only once. collectLatest cancels a sheet change that
        // is still running when a newer event arrives.
        LaunchedEffect(Unit) {
            store.changeBottomSheetEvent
                .receiveAsFlow()
                .collectLatest { event ->
                    handleBottomSheetEvent(event, bottomSheetScaffoldState)
                }
        }

        // This effect restarts each time state.place changes. A null place collapses the
        // restaurant sheet and any other value expands it.
        LaunchedEffect(state.place) {
            if (state.place == null) {
                bottomSheetScaffoldState.bottomSheetState.collapse()
            } else {
                bottomSheetScaffoldState.bottomSheetState.expand()
            }
        }

        // None hides the actions sheet, and every other ActionsMapBottomSheetState variant shows
        // it.
        LaunchedEffect(state.actionsBottomSheet) {
            if (state.actionsBottomSheet is ActionsMapBottomSheetState.None) {
                modalSheetState.hide()
            } else {
                modalSheetState.show()
            }
        }

        // The article's city and the user's own position are applied once the map has loaded
        LaunchedEffect(Unit) { MapLoadedEffect(mapLoaded, this@ArticleMapScreen, map)(this) }
        // The constant key makes this run once. The consumer and the map are passed as lambdas, so
        // they are read later rather than at launch, when map.element may still be null.
        LaunchedEffect("ShowMyLocation") {
            observeMapLoaded(mapLoaded, { store.oneShotEventConsumer }, { map.element })
        }

        // Null events are filtered out. scrollToPage jumps straight to the page without animating.
        LaunchedEffect(Unit) {
            state.scrollPagerEvent
                .receiveAsFlow()
                .filter { it != null }
                .collectLatest { page ->
                    pagerState.scrollToPage(page ?: 0)
                }
        }

        // Each emitted map type is applied to the current map. An emission that arrives while
        // map.element is null is skipped.
        LaunchedEffect("mapType") {
            state.mapTypeState.collectLatest {
                map.element?.setMapType(mapType = it)
            }
        }
        // The sheet content gets the same sheet states, map holder and loaded flag that the
        // effects above drive.
        ResourceContentV2(
            resource = state.resource
        ) {
            ArticleMapSheetContent(
                sheetState = modalSheetState,
                screen = this@ArticleMapScreen,
                restaurantBottomSheetState = bottomSheetScaffoldState,
                map = map,
                mapLoadedDelegate = mapLoaded,
            )
        }
    }
}

/**
 * Stacks the question, layer and optional location image buttons in a column. The column sits at
 * the top-end of the given Box, 80dp from the top and 16dp from the end, and each click calls its
 * matching callback.
 */
@Composable
internal fun MapActionsButtons(
    scope: BoxScope,
    showLocationButton: Boolean,
    onQuestionClick: () -> Unit,
    onLayerClick: () -> Unit,
    onLocationClick: () -> Unit,
) {
    // with(scope) brings BoxScope.align into reach, so the column can be placed inside the
    // caller's Box.
    with(scope) {
        Column(
            modifier = Modifier.Companion
                .align(Alignment.TopEnd)
                .padding(top = 80.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                modifier = Modifier.Companion
                    .shadow(
                        elevation = MaterialTheme.dimens.dp10,
                        shape = CircleShape,
                        spotColor = Color.Black
                    )
                    .clickable(
                        onClick = { onQuestionClick() }
                    ),
                painter = painterResource(R.drawable.ic_map_button_question),
                contentDescription = null
            )
            Spacer(Modifier.height(MaterialTheme.dimens.dp16))
            Image(
                modifier = Modifier.Companion
                    .shadow(
                        elevation = MaterialTheme.dimens.dp10,
                        shape = CircleShape,
                        spotColor = Color.Black
                    )
                    .clickable(
                        onClick = { onLayerClick() }
                    ),
                painter = painterResource(R.drawable.ic_map_button_layer),
                contentDescription = null
            )
            // The spacer sits inside the condition, so no gap is left below the layer button when
            // the location button is hidden.
            if (showLocationButton) {
                Spacer(Modifier.height(MaterialTheme.dimens.dp16))
                Image(
                    modifier = Modifier.Companion
                        .shadow(
                            elevation = MaterialTheme.dimens.dp10,
                            shape = CircleShape,
                            spotColor = Color.Black
                        )
                        .clickable(
                            onClick = { onLocationClick() }
                        ),
                    painter = painterResource(R.drawable.ic_map_button_location),
                    contentDescription = null
                )
            }
        }
    }
}
