/*
 * Renders the home tab as a single lazy list: a header, then place, article, meal and feature
 * sections, all read from the store's state, with user actions sent to store methods. The list is
 * wrapped in a loading and retry container and shares that container with a scroll-to-top button
 * and a location-permission dialog. While it is shown, the screen asks for permissions once the
 * lifecycle is resumed and hands the results to the store. Each one-shot event from the store
 * triggers a pass that scrolls to the list's end and back before the store is told the content is
 * prepared.
 */
package restaurant.guru.presentation.screens.tab_home

import android.os.Parcelable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.withResumed
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.articles.all.composable.ArticlePreviewWidgetIntent
import restaurant.guru.presentation.screens.tab_home.compose.HomeHeaderWidgetNew
import restaurant.guru.presentation.screens.tab_home.compose.articles
import restaurant.guru.presentation.screens.tab_home.compose.features
import restaurant.guru.presentation.screens.tab_home.compose.meals
import restaurant.guru.presentation.screens.tab_home.compose.restaurants
import restaurant.guru.presentation.screens.tab_home.state.HomeStoreStateNew
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.IosDialogWithTwoButtonsByState
import restaurant.guru.ui.button.FabButton
import restaurant.guru.ui.icons.placeHomePlaceholder
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.utils.PermissionsProvider
import unnamed.starNew
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeScreenNew(
    private val restaurantId: Long? = null,
) : BaseScreen<HomeStoreStateNew, HomeStore>(), Parcelable {

    companion object {
        /**
         * The header's content type keeps the LazyColumn from reusing its composition for items
         * from the other sections.
         */
        private const val HEADER_CONTENT_TYPE = 0
    }

    /**
     * Builds the store through its Hilt factory and passes restaurantId, which may be null.
     */
    override val storeFactory: @Composable () -> HomeStore
        get() = {
            getViewModel<HomeStore, HomeStore.Factory> { creationFactory -> creationFactory.create(restaurantId) }
        }


    @IgnoredOnParcel
    private lateinit var permissionsState:   ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>

    @IgnoredOnParcel
    private val permissionProvider = PermissionsProvider()

    @Composable
    override fun Compose() {
        val lifecycleOwner = LocalLifecycleOwner.current

        // Starts false and is saveable, so a true value can be restored when the screen is shown
        // again.
        val needLocationPermission = rememberSaveable {mutableStateOf(false)}

        // The constant key means this runs once each time Compose enters composition. withResumed
        // waits for the RESUMED state before the system request starts. Location permissions are
        // added only if the flag is already true at that moment.
        LaunchedEffect("checkPostNotificationPermission") {
            lifecycleOwner.withResumed {
                permissionsState.launch(
                    permissionProvider.getNotificationPermission() + if (needLocationPermission.value)
                    permissionProvider.getLocationPermissions() else emptyArray()
                )
            }
        }
        // Setting the flag when Compose leaves composition means a later request can include
        // location permissions.
        DisposableEffect(Unit) {
            onDispose { needLocationPermission.value = true }
        }
        // The result maps each requested permission name to whether it was granted.
        permissionsState = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { permissions ->
                store.onPermissionResult(permissions)
            }
        )

        val scrollState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        // These painters are created once here and shared by every item, rather than being loaded
        // inside each row.
        val homePlaceholderIcon = rememberVectorPainter(placeHomePlaceholder)
        val starIcon = rememberVectorPainter(starNew)
        val image_header_bg = painterResource(R.drawable.image_home_header_bg)
        val image_header_bg1 = painterResource(R.drawable.image_home_header_bg_1)

        // collectLatest cancels an unfinished pass when a new event arrives. After 50 ms, the pass
        // polls every 20 ms until the list reports at least one item.
        LaunchedEffect(key1 = "PrepareHomeContent") {
            store.oneShotEventConsumer.collectLatest {
                delay(50)
                while (scrollState.layoutInfo.totalItemsCount <= 0) {
                    delay(20)
                }

                // Run through the list to its end and back before the content is reported as prepared
                scrollState.scrollToItem(scrollState.layoutInfo.totalItemsCount)
                delay(20)
                scrollState.scrollToItem(0)
                delay(20)
                // This second round trip runs without pauses, so it ends at item 0 before the
                // store is notified.
                scrollState.scrollToItem(scrollState.layoutInfo.totalItemsCount)
                scrollState.scrollToItem(0)

                // This is called only after the list is back at the top.
                store.contentPrepared()
            }
        }

        // This runs after every successful composition of Compose, so checkNextRequest is called
        // repeatedly, not just once.
        SideEffect {
            store.checkNextRequest()
        }

        // The empty loadingContent shows nothing while loading; on the error path the retry action
        // calls reload.
        ResourceContentV2(
            resource = state.resource.value,
            onRepeat = { store.reload() },
            loadingContent = {}
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = scrollState
            ) {

                // This single header item also adds the spacing that sits above the first section.
                item(contentType = HEADER_CONTENT_TYPE) {
                    HomeHeaderWidgetNew(
                        title = state.headerTitle,
                        filters = state.headerState,
                        painterBg = image_header_bg,
                        painterBg1 = image_header_bg1,
                        onSearchClick = { store.onSearchClick() },
                        onSetFilterClick = { store.onSetFilterClick(it) }
                    )

                    SpacerHeight(height = MaterialTheme.dimens.dp20)
                }
                // Each section helper adds its own items to this list, and the method references
                // send clicks straight to the store.
                restaurants(
                    state = state.places,
                    placeholder = homePlaceholderIcon,
                    starPainter = starIcon,
                    onWishlistClick = store::onWishClick,
                    onItemClick = store::onPlaceClick,
                    onAllShow = store::onRestaurantsShowAllClick,
                )
                // The store itself receives the article widget's intents.
                articles(
                    state = state.articles,
                    intent = store as ArticlePreviewWidgetIntent,
                    onShowAllClick = store::onShowAllArticlesClick,
                )
                meals(
                    state =state.mealsState,
                    onClick  =store::onMealFilterClick,
                )
                features(
                    state = state.featuresState,
                    onClick = store::onTagMealFilterClick,
                )
            }
            // isVisible is a lambda, so the button reads canScrollBackward when it is used; it stays
            // hidden while the list is at the top.
            FabButton(
                onClick = { coroutineScope.launch { scrollState.animateScrollToItem(0) } },
                isVisible = { scrollState.canScrollBackward }
            )

            // state.permissionDialogVisibleState controls whether the dialog is shown. The right
            // button opens location settings and the left button closes the dialog.
            IosDialogWithTwoButtonsByState(
                message = stringResource(R.string.location_permission_description),
                rightButtonTitle = stringResource(R.string.location_permission_positive),
                leftButtonTitle = stringResource( R.string.location_permission_negative),
                state =state.permissionDialogVisibleState  ,
                onRightButtonClick= store::openLocationSettingsClick,
                onLeftButtonClick = store::onCloseLocationDialog
            )
        }
    }
}
