/*
 * Shows a search screen whose state comes from a BestSearchStore, built through a Hilt-backed
 * Voyager factory and given an optional SuggestPlace. The UI is a list with a sticky search
 * header, followed by either restaurant or place results depending on which search field is
 * focused, plus a dialog whose visibility comes from store state. The screen is also Parcelable:
 * only suggestPlace is written, as a Serializable, and CREATOR rebuilds the screen from it.
 */
package restaurant.guru.presentation.screens.tab_best.search

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.hilt.getViewModel
import restaurant.guru.R
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.searchPlaces.state.SearchState
import restaurant.guru.presentation.screens.tab_best.search.store.BestSearchStore
import restaurant.guru.presentation.screens.tab_search.composable.SearchAiItem
import restaurant.guru.presentation.screens.tab_search.composable.SearchToolbar
import restaurant.guru.presentation.screens.tab_search.composable.SearchWidget
import restaurant.guru.presentation.screens.tab_search.composable.placesContent
import restaurant.guru.presentation.screens.tab_search.composable.restaurantsContent
import restaurant.guru.ui.IosDialog
import restaurant.guru.ui.ResourceContentV2

class BestSearchScreen(
    private val suggestPlace: SuggestPlace? = null
) : BaseScreen<SearchState, BestSearchStore>() {

    /**
     * The key embeds suggestPlace's string form, so screens opened with different suggestions get
     * different keys, while a null suggestion gives the same key every time.
     */
    override val key: ScreenKey = "BestSearchScreen: $suggestPlace"

    /**
     * The factory hands suggestPlace to the store at creation, so the store receives the
     * suggestion without the screen passing it again later.
     */
    override val storeFactory: @Composable () -> BestSearchStore = {
        getViewModel<BestSearchStore, BestSearchStore.Factory> { factory ->
            factory.create(suggestPlace)
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Compose() {
        // onRepeat only clears the search error through the store, and the state change then
        // drives what is shown.
        ResourceContentV2(
            resource = state.content,
            onRepeat = { store.closeSearchError() }
        ) {
            // Keyed on Unit, the effect runs once while this content stays composed:
            // onScreenStarted on entry and onCompositionDisposed on exit, not on every
            // recomposition.
            DisposableEffect(Unit) {
                store.onScreenStarted()
                onDispose { store.onCompositionDisposed() }
            }

            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Sticky Header
                stickyHeader(key = "Header") {
                    SearchToolbar(store)
                    SearchWidget(store, state.searchWidgetInfo)
                    // The AI button uses the same focus flag as the branch below, so it appears
                    // only while restaurant results are listed.
                    AnimatedVisibility( state.searchWidgetInfo.isRestaurantFocused) {
                        SearchAiItem(store::onAiButtonClick)
                    }
                }

                // Restaurant results also receive the current restaurant query text, while place
                // results get only their widget info.
                if(state.searchWidgetInfo.isRestaurantFocused)
                    restaurantsContent(store, state.searchRestaurantWidgetsInfo, state.searchWidgetInfo.searchRestaurants.text)
                else
                    placesContent(store, state.searchPlaceWidgetsInfo)
                // Adds 100dp of empty space after the last result row.
                item {
                    Spacer(modifier = Modifier.height(100.dp))
                }
            }

            IosDialog(
                stringResource(R.string.cart_cannot_be_opened),
                stringResource(R.string.ok),
                false,
                state.isMapNotEnableDialogVisible
            ) { store.onCloseMapNotEnableDialog() }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BestSearchScreen> = object : Parcelable.Creator<BestSearchScreen> {
            override fun createFromParcel(parcel: Parcel): BestSearchScreen {
                // The cast is nullable so a screen written with a null suggestPlace is rebuilt
                // with null.
                val suggestPlace = parcel.readSerializable() as SuggestPlace?
                return BestSearchScreen(suggestPlace = suggestPlace)
            }
            override fun newArray(size: Int): Array<BestSearchScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes exactly one value, matching the single read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(suggestPlace)
    }
}
