/*
 * Shows the options of one places filter, picked by placeFilterKey inside a parent search tab, and
 * lets the user toggle them, search or sort them, reset them and apply them. All data comes from
 * the state of a FilterDetailsStore that Hilt creates through its assisted factory. The Compose
 * tree only reads that state and sends every click back to the store as a call such as
 * onFilterClick, reset or update. The screen is Parcelable: writeToParcel writes the tab name and
 * the key, and CREATOR reads them back in the same order to rebuild the screen.
 */
package restaurant.guru.presentation.screens.filters.filter_detail

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.coroutines.launch
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.filters.all.compose.SearchFilters
import restaurant.guru.presentation.screens.filters.all.compose.SearchFiltersWidget
import restaurant.guru.presentation.screens.filters.compose.bottomSheets.FooterFilterBottomSheetWidget
import restaurant.guru.presentation.screens.filters.filter_detail.state.FilterDetailsStoreState
import restaurant.guru.presentation.screens.filters.models.PlacesFilters
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.button.ButtonScrollToTop
import restaurant.guru.ui.shadow.ContainerWithShadow
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.getDimens
import restaurant.guru.ui.theme.getTypography
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.lightsWhite

/**
 * The two constructor values are all the screen stores itself; they feed both the store factory
 * and the parcel.
 */
class FilterDetailsScreen (
    private val parentTab: ParentSearchTab,
    private val placeFilterKey: String
    ) : BaseScreen<FilterDetailsStoreState, FilterDetailsStore>() {


    /**
     * Reads fields in the order writeToParcel writes them. A missing string fails the !! check,
     * and a tab name with no matching ParentSearchTab constant makes valueOf throw
     * IllegalArgumentException.
     */
    companion object CREATOR : Parcelable.Creator<FilterDetailsScreen> {
        override fun createFromParcel(parcel: Parcel): FilterDetailsScreen {
            return FilterDetailsScreen(
                ParentSearchTab.valueOf(parcel.readString()!!),
                parcel.readString()!!)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<FilterDetailsScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses getViewModel with the store's Factory so the ViewModel is built from this screen's tab
     * and filter key rather than a no-argument constructor.
     */
    override val storeFactory: @Composable () -> FilterDetailsStore = {
        getViewModel<FilterDetailsStore, FilterDetailsStore.Factory> { factory ->
            factory.create(parentTab, placeFilterKey)
        }
    }

    @Composable
    override fun Compose() {

        // Can be null when no keyboard controller is present, so it is only used with a safe call
        // when an item is tapped.
        val keyboardController = LocalSoftwareKeyboardController.current
        // animateScrollToItem is a suspend function, so the scroll-to-top click needs a coroutine
        // scope tied to this composition.
        val scope = rememberCoroutineScope()
        // Shared by the LazyColumn and ButtonScrollToTop: the list updates it as it scrolls, and
        // the button reads canScrollBackward from it to decide visibility.
        val listState = rememberLazyListState()

        ResourceContentV2(
            resource = state.content,
            onRepeat = {}
        ) {
            // Plain Resources are needed for getQuantityString in the results-count text below.
            val context = LocalContext.current
            val resources = context.resources

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(lightsWhite)
            ) {

                // Header block: back icon, filter title and reset link in one row, then the count
                // of matching places.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color208)
                        .padding(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        SpacerWidth(width = MaterialTheme.getDimens().dp6)
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back_red),
                            contentDescription = null,
                            tint = color203,
                            modifier = Modifier.clickable { store.onBackClick() }
                        )
                        SpacerWidth(width = MaterialTheme.getDimens().dp16)

                        // The title appears only once the store has resolved a filter; its text
                        // comes from the filter's bottom-sheet name resource.
                        state.filter?.let {
                            Text(
                                text = stringResource(id = it.bottomSheet().filterNameRes),
                                style = getTypography().bodyXlmediumAkrobat,
                                color = darkGrey
                            )
                        }

                        // The weighted spacer takes up the free width, which pushes the reset link
                        // to the end of the row.
                        Spacer(modifier = Modifier.weight(1f))

                        Text(
                            text = stringResource(id = R.string.restaurants_filter_reset),
                            style = getTypography().bodyMnormalRoboto,
                            color = color203,
                            modifier = Modifier.clickable { store.reset() }
                        )
                    }

                    SpacerHeight(height = MaterialTheme.getDimens().dp10)

                    // The current count picks the plural form and is also passed as the format
                    // argument. For example, 1 picks the singular form showing "1", while 5 in
                    // English picks the plural form showing "5".
                    Text(
                        text = state.placesFound.intValue.run {
                            resources.getQuantityString(
                                R.plurals.restaurants_filter_restaurant_counts,
                                this,
                                toString()
                            )
                        },
                        style = getTypography().bodySnormalRoboto,
                        color = grey_65
                    )
                }

                // weight(1f) lets the list fill the height left between the header and the footer
                // so the footer stays visible.
                ContainerWithShadow(modifier = Modifier.weight(1f)) {
                    // Type filters are shown with radio buttons, the others with checkboxes
                    val isRadioMode = state.filter is PlacesFilters.Types
                    LazyColumn(
                        state = listState,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        contentPadding = PaddingValues(vertical = 16.dp)
                    ) {
                        // When sorting is enabled, the search and sort widget is the first list
                        // item. The sort callbacks pass true for sort by name and false for sort
                        // by popularity.
                        if (state.isSortEnable)
                            item {
                                SearchFiltersWidget(
                                    searchFilters = SearchFilters(
                                        text = state.searchText,
                                        sortByName = state.sortByName,
                                        onSearchChange = { store.onSearchChange(it) },
                                        onSearchImeAction = {  store.onSearchClick() },
                                        onSortByNameClick = { store.onSortClick(true) },
                                        onSortByPopularityClick = { store.onSortClick(false) },
                                    )
                                )
                            }

                        // LazyColumn needs distinct keys, so each item's toString() must be unique
                        // within visibleFilters, or composition throws.
                        val list = state.visibleFilters
                        items(
                            list,
                            key = { it.toString() }
                        ) { item ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 10.dp)
                                    .clickable {
                                        // Hides the keyboard opened by the search field before the
                                        // click reaches the store, so the list is not partly
                                        // covered after a selection.
                                        keyboardController?.hide()
                                        store.onFilterClick(item)
                                    },
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = item.name,
                                    style = getTypography().bodyMnormalRoboto,
                                    color = darkGrey,
                                    modifier = Modifier.weight(1f)
                                )

                                SpacerWidth(width = MaterialTheme.getDimens().dp10)

                                // Radio icons are given a fixed 21dp size; checkbox icons keep
                                // their drawable's own size.
                                if (isRadioMode) {
                                    Image(
                                        painter = painterResource(
                                            id = if (item.isSelected) R.drawable.ic_radio_filter_checked
                                            else R.drawable.ic_radio_unchecked
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier.size(21.dp)
                                    )
                                } else {
                                    Image(
                                        painter = painterResource(
                                            id = if (item.isSelected) R.drawable.ic_checkbox_on
                                            else R.drawable.ic_checkbox_off
                                        ),
                                        contentDescription = null
                                    )
                                }
                            }

                            // A divider is drawn under every option row, including the last one.
                            Divider(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                color = grey_F1
                            )
                        }
                    }

                    // Shown only when the list is scrolled away from its start. Tapping it
                    // animates back to index 0, which is the search widget when sorting is
                    // enabled.
                    ButtonScrollToTop(
                        visible = listState.canScrollBackward,
                        onClick = {
                            scope.launch { listState.animateScrollToItem(0) }
                        }
                    )
                }

                // The footer gets the same live places count and the apply-button state; its
                // action calls store.update().
                FooterFilterBottomSheetWidget(
                    state.placesFound,
                    state.buttonApplyState,
                    { store.update() },
                )
            }
        }
    }

    /**
     * Returns 0 because the parcel holds only two strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must stay tab name first, then filter key, because CREATOR reads them back in that
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.writeString(parentTab.name)
       dest.writeString(placeFilterKey)
    }
}
