/*
 * Shows the search tab as a Compose screen backed by a SearchStore view model, which is fetched
 * through a Hilt-aware Voyager factory. The store is resolved once per composition, and the
 * content is drawn inside ResourceContentV2, whose retry action calls closeSearchError. A lazy
 * column pins a header holding the toolbar and search widget, then lists either restaurant results
 * or place results, depending on whether the restaurant field is focused. A DisposableEffect calls
 * the store's start and dispose hooks, and the screen parcels only a marker int.
 */
package restaurant.guru.presentation.screens.tab_search

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.hilt.VoyagerHiltViewModelFactories
import cafe.adriel.voyager.hilt.internal.getComponentActivity
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.searchPlaces.state.SearchIntent
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState
import restaurant.guru.presentation.screens.tab_search.composable.SearchAiItem
import restaurant.guru.presentation.screens.tab_search.composable.SearchToolbar
import restaurant.guru.presentation.screens.tab_search.composable.SearchToolbarWidgetIntent
import restaurant.guru.presentation.screens.tab_search.composable.SearchWidget
import restaurant.guru.presentation.screens.tab_search.composable.placesContent
import restaurant.guru.presentation.screens.tab_search.composable.restaurantsContent
import restaurant.guru.presentation.screens.tab_search.store.SearchStore
import restaurant.guru.ui.IosDialog
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.spacer.BottomImeSpacer

class SearchScreen : BaseScreen<SearchState, SearchStore>() {


    /**
     * Each read returns a new lambda. Inside composition it needs a ViewModelStoreOwner, or it
     * throws IllegalStateException. Because ViewModelProvider returns the instance already held in
     * that viewModelStore, recompositions and repeat calls share one SearchStore per owner.
     */
    override val storeFactory: @Composable () -> SearchStore
        get() = {
            val androidContext = LocalContext.current
            val owner = LocalLifecycleOwner.current
            val viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            remember(SearchStore::class) {
                // The owner's default factory and creation extras are used below, so a lifecycle
                // owner without them fails fast with IllegalArgumentException instead of building
                // the store wrongly.
                require(owner is HasDefaultViewModelProviderFactory) {
                    "$owner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
                }
                require(viewModelStoreOwner.viewModelStore != null) {
                    "$viewModelStoreOwner is null or have a null viewModelStore"
                }
                // The Voyager factory wraps the owner's default factory with the component
                // activity, so SearchStore can be built with Hilt-injected dependencies. The
                // instance is keyed by its class in the viewModelStore.
                ViewModelProvider(
                    viewModelStoreOwner.viewModelStore,
                    VoyagerHiltViewModelFactories.getVoyagerFactory(
                        androidContext.getComponentActivity(),
                        owner.defaultViewModelProviderFactory
                    ),
                    owner.defaultViewModelCreationExtras
                )[SearchStore::class.java]
            }
        }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Compose() {
        ResourceContentV2(
            resource = state.content,
            onRepeat = { store.closeSearchError() },
        ) {
            // The Unit key runs this effect once when the block enters composition.
            // onScreenStarted is paired with onCompositionDisposed when the block leaves.
            DisposableEffect(Unit) {
                store.onScreenStarted()
                onDispose {
                    store.onCompositionDisposed()
                }
            }

            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The header stays pinned at the top while the result items below it scroll.
                stickyHeader("Header") {
                    SearchToolbar(store)

                    SearchWidget(
                        intent = store,
                        info = state.searchWidgetInfo,
                    )

                    // The AI entry appears, with animation, only while the restaurant field has
                    // focus.
                    AnimatedVisibility(visible = state.searchWidgetInfo.isRestaurantFocused) {
                        SearchAiItem(
                            onAiClick = store::onAiButtonClick
                        )
                    }
                }

                // The same focus flag chooses which result list follows. The restaurant list also
                // gets the current restaurant query text as lastSearch.
                if (state.searchWidgetInfo.isRestaurantFocused) {
                    restaurantsContent(
                        intent = store,
                        info = state.searchRestaurantWidgetsInfo,
                        lastSearch = state.searchWidgetInfo.searchRestaurants.text
                    )
                } else {
                    placesContent(
                        intent = store,
                        info = state.searchPlaceWidgetsInfo,
                    )
                }

                // A trailing item after the results ends the list.
                item {
                    BottomImeSpacer()
                }
            }

            // Visibility comes from state.isMapNotEnableDialogVisible. Closing the dialog calls
            // onCloseMapNotEnableDialog, so the store can reset that flag.
            IosDialog(
                message = stringResource(R.string.cart_cannot_be_opened),
                closeText = stringResource(R.string.ok),
                isVisible = false,
                isVisibleState = state.isMapNotEnableDialogVisible
            ) {
                store.onCloseMapNotEnableDialog()
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a single int is written. createFromParcel reads it back, ignores it and returns a fresh
     * SearchScreen, so nothing besides a new instance is restored from the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SearchScreen> {
        override fun createFromParcel(parcel: Parcel): SearchScreen {
            parcel.readInt()
            return SearchScreen()
        }

        /**
         * Creates an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<SearchScreen?> {
            return arrayOfNulls(size)
        }
    }
}
