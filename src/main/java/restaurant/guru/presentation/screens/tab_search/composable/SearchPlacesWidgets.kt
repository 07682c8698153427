/*
 * Builds the place-suggestion section of a lazy search list from a SearchPlaceWidgetsInfo snapshot
 * and sends every tap to a SearchIntent callback. placesContent picks one of three layouts. With
 * no completed search text it shows location shortcuts and preview places. With completed text but
 * no places it shows a no-results line. With places it shows them, plus an optional show-more row.
 * SuggestPlace draws one tappable place row for both the preview and result lists, and
 * DescriptionNeedLocation draws the tappable permission hint inside the first layout.
 */
package restaurant.guru.presentation.screens.tab_search.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import restaurant.guru.R
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.presentation.screens.searchPlaces.state.SearchIntent
import restaurant.guru.presentation.screens.tab_search.models.ItemType
import restaurant.guru.presentation.screens.tab_search.models.SearchPlaceWidgetsInfo
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.greyLight
import restaurant.guru.ui.theme.typography

/**
 * Extension on LazyListScope, so it adds items to the caller's LazyColumn or LazyRow instead of
 * emitting UI itself. It holds no state, so each recomposition rebuilds the items from info.
 */
fun LazyListScope.placesContent(
    intent: SearchIntent,
    info: SearchPlaceWidgetsInfo,
) {
    // An empty lastCompletedSearch means no search has finished yet, so the shortcut layout is
    // shown even if info.places holds entries.
    if (info.lastCompletedSearch.isEmpty()) {
        // The spacer, both shortcut rows and the optional permission hint share one item, so the
        // list scrolls them as a single unit.
        item {
            SpacerHeight(MaterialTheme.dimens.dp8)
            // This row stays clickable whatever the permission state; only its colors change, so
            // onSelectUserLocation must handle a denied permission itself.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable { intent.onSelectUserLocation() }
                    .padding(
                        horizontal = MaterialTheme.dimens.dp16,
                        vertical = MaterialTheme.dimens.dp8
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_filter_user_point),
                    contentDescription = null,
                    modifier = Modifier.padding(MaterialTheme.dimens.dp4).size(MaterialTheme.dimens.dp16),
                    tint = if (info.isLocationPermissionGranted) color203 else greyLight
                )
                SpacerWidth(MaterialTheme.dimens.dp16)

                Text(
                    text = stringResource(R.string.suggest_search_by_my_location),
                    color = if (info.isLocationPermissionGranted) darkGrey else greyLight,
                    style = typography.bodyMnormalRoboto
                )
            }
            // The hint and its two 12-unit spacers appear only while isRequestPermissionVisible is
            // true, so the map row moves down when it is shown.
            if (info.isRequestPermissionVisible) {
                SpacerHeight(MaterialTheme.dimens.dp12)
                DescriptionNeedLocation(intent)
                SpacerHeight(MaterialTheme.dimens.dp12)
            }

            // The map-point row has fixed colors because choosing a point on the map does not
            // depend on location permission.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable { intent.onSelectMapPoint() }
                    .padding(
                        horizontal = MaterialTheme.dimens.dp16,
                        vertical = MaterialTheme.dimens.dp8
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_filter_map_point),
                    contentDescription = null,
                    modifier = Modifier.padding(MaterialTheme.dimens.dp4).size(MaterialTheme.dimens.dp16),
                    tint = color203
                )
                SpacerWidth(MaterialTheme.dimens.dp16)

                Text(
                    text = stringResource(R.string.suggest_search_by_point_on_map),
                    color = darkGrey,
                    style = typography.bodyMnormalRoboto
                )
            }
        }
        // Preview places come from previewPlaces, not places, so the first layout can show
        // suggestions before any search completes.
        items(info.previewPlaces) { place ->
            SuggestPlace(
                place,
                intent
            )
        }
    } else if (info.places.isEmpty() && info.lastCompletedSearch.isNotEmpty()) {
        item {
            Text(
                text = stringResource(R.string.no_results),
                color = darkGrey,
                style = typography.bodyMmediumRoboto
            )
        }
    } else if (info.places.isNotEmpty()) {
        // Neither this items call nor the preview one passes a key, so rows are tracked by
        // position and lose their identity when the list reorders.
        items(info.places) { place ->
            SuggestPlace(
                place,
                intent
            )
        }

        // The show-more row appears only with a non-empty places list. Tapping it asks the intent
        // to expand ItemType.Places.
        if (info.showMorePlacesVisible) {
            // Lazy list keys must be unique across the whole list, so any other item in the same
            // list keyed "places" would throw at runtime.
            item(key = "places") {
                Text(
                    text = stringResource(R.string.suggest_show_more),
                    modifier = Modifier.fillMaxWidth()
                        .clickable { intent.onExpandItems(ItemType.Places) }
                        .background(color208)
                        .padding(
                            horizontal = MaterialTheme.dimens.dp16,
                            vertical = MaterialTheme.dimens.dp10
                        ),
                    color = greyLight,
                    style = typography.bodySnormalRoboto
                )
            }
        }
    }
}

/**
 * Draws one place row. A tap passes the whole SuggestPlace to onSelectCity, whatever kind of place
 * it describes.
 */
@Composable
private fun SuggestPlace(
    place: SuggestPlace,
    intent: SearchIntent
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable { intent.onSelectCity(place) }
            .padding(
                horizontal = MaterialTheme.dimens.dp16,
                vertical = MaterialTheme.dimens.dp8
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // isNotBlank sends a whitespace-only URL to the local icon branch. That branch needs
        // place.icon to be a valid drawable resource id.
        if (place.imageUrl.isNotBlank()) {
            RemoteImage(
                url = place.imageUrl,
                modifier = Modifier.size(MaterialTheme.dimens.dp24),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(color203)
            )
        } else {
            Icon(
                painter = painterResource(id = place.icon),
                contentDescription = null,
                modifier = Modifier.size(MaterialTheme.dimens.dp24)
            )
        }

        SpacerWidth(MaterialTheme.dimens.dp16)

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = place.name,
                color = darkGrey,
                style = typography.bodyMnormalRoboto
            )

            Text(
                text = place.description,
                color = grey_99,
                style = typography.bodySnormalRoboto
            )
        }
    }
}

/**
 * A tappable bordered card that calls openLocationSettingsClick.
 */
@Composable
private fun DescriptionNeedLocation(
    intent: SearchIntent,
) {
    // Modifier order sets the layout. The first 16-unit horizontal padding sits outside the click
    // area and border, as a margin. The later 38/16 padding sits inside the border around the
    // text.
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .fillMaxWidth()
            .clickable { intent.openLocationSettingsClick() }
            .border(
                width = MaterialTheme.dimens.dp1,
                color = color206,
                shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
            )
            .padding(
                horizontal = MaterialTheme.dimens.dp38,
                vertical = MaterialTheme.dimens.dp16
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.suggest_location_un_enabled),
            style = typography.bodySnormalRoboto
        )
        // The second text is underlined and drawn in the border color (color206), so it reads as a
        // link. The whole card is the click target, not only this text.
        SpacerHeight(MaterialTheme.dimens.dp12)
        Text(
            text = stringResource(R.string.suggest_turn_on_location),
            color = color206,
            textDecoration = TextDecoration.Underline,
            style = typography.bodyMmediumRoboto
        )
    }
}
