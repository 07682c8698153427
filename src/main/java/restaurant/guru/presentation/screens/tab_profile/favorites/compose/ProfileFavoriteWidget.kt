/*
 * Renders the profile favorites screen: a toolbar with a back icon and a count-aware title, then
 * either an empty-state illustration or a lazy list of saved places. The title follows count,
 * while the body follows whether places is empty. While the list is shown, the last visible item
 * index is reported to intent as it changes. Each row is drawn by PlaceFavoriteWidgetInfo, which
 * receives the shared intent and placeholder painter.
 */
package restaurant.guru.presentation.screens.tab_profile.favorites.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest
import restaurant.guru.R
import restaurant.guru.domain.entity.Sort
import restaurant.guru.presentation.screens.places.compose.PlaceWidgetIntent
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.ui.icons.PlaceHomePlaceholder
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.medium
import restaurant.guru.ui.theme.typography

@Composable
internal fun ProfileFavoriteWidget(
    places: ImmutableList<PlaceFullWidgetInfo>,
    count: Int,
    intent: PlaceWidgetIntent,
    onBackClick: () -> Unit
) {
    val listState = rememberLazyListState()
    // Built once per composition of the screen and passed to every row, so rows do not each create
    // their own painter.
    val placeHomePlaceholderIcon = rememberVectorPainter(PlaceHomePlaceholder)
    // A count of 0 selects the empty title; any other value, for example 3, is passed as the
    // format argument of the counted title.
    val toolbarTitle = if (count == 0) {
        stringResource(R.string.profile_favorite_title_empty)
    } else {
        stringResource(R.string.profile_favorite_title, count)
    }

    // The constant key starts this effect once, when the screen enters composition, and keeps it
    // running across recompositions. snapshotFlow emits only when the index differs from its
    // previous value. The index is null when no item is visible, such as before the first layout.
    // collectLatest cancels a handler that is still running when a newer index arrives.
    LaunchedEffect("listState") {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collectLatest { intent.onLastVisibleIndexChange(it) }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(lightsWhite),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color208)
                .padding(MaterialTheme.dimens.dp16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clicking the back icon calls onBackClick. The icon has no content description.
            Icon(
                modifier = Modifier.clickable { onBackClick() },
                painter = painterResource(R.drawable.ic_back_red),
                contentDescription = null,
                tint = color203,
            )
            SpacerWidth(MaterialTheme.dimens.dp16)
            Text(
                text = toolbarTitle,
                color = darkGrey,
                style = typography.titleAkrobatH5.medium
            )
        }

        // This branch depends only on places, independently of the count used for the title.
        if (places.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = MaterialTheme.dimens.dp16),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.image_favorite_empty),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )

                Text(
                    text = stringResource(R.string.profile_favorite_empty),
                    color = darkGrey,
                    style = typography.bodyMnormalRoboto
                )
            }
        } else {
            // listState is attached only in this branch, so while the empty state is shown the
            // flow above reports null.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
            ) {
                // Keying rows by placeId keeps each row's state with its place when items are
                // inserted, removed or reordered. LazyColumn throws if two places share a placeId.
                items(
                    count = places.size,
                    key = { places[it].placeId },
                    contentType = { null },
                ) { index ->
                    val place = places[index]
                    // This state is created without remember, so each recomposition of the row
                    // gets a new state. It always starts as a custom SmartRating sort with an
                    // empty second argument.
                    val placeSortState = mutableStateOf<PlacesSort>(PlacesSort.CustomSort(Sort.SmartRating, ""))

                    // Each row gets the same intent and placeholder painter, together with its own
                    // place data.
                    PlaceFavoriteWidgetInfo(
                        data = place,
                        intent = intent,
                        placeholder = placeHomePlaceholderIcon,
                        isSortSelected = placeSortState,
                    )
                }
            }
        }
    }
}
