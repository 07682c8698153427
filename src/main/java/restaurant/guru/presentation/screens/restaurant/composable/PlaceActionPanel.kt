/*
 * Draws a horizontally scrollable row of action buttons for a place: call, route, menu and
 * booking. Each button appears only when its field in the info object has non-whitespace text (for
 * the route, when both coordinates are non-zero). A click passes that field's value to the
 * matching callback. The caller's modifier styles each button, not the row. The only state kept is
 * the row's scroll position.
 */
package restaurant.guru.presentation.screens.restaurant.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import restaurant.guru.R
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.ui.icons.call
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.radiusColor
import restaurant.guru.ui.theme.typography

@Composable
fun PlaceActionPanel(
    modifier: Modifier,
    info: PlaceFullWidgetInfo,
    onPhoneClick: (String) -> Unit,
    onMenuClick: (String) -> Unit,
    onNavigationClick: (Double, Double, String) -> Unit,
    onBookClick: (String) -> Unit
) {

    // Remembered so the scroll offset survives recomposition rather than snapping back to the
    // start.
    val scrollState = rememberScrollState()

    // Destructuring needs the location type to supply component1 and component2; the first becomes
    // latitude and the second longitude.
    val (lat, lng) = info.location

    // Built from a fresh Modifier, so the caller's modifier never reaches the row. Centered
    // arrangement applies while the buttons fit; once they are wider than the screen, the row
    // scrolls.
    Row(
        modifier = Modifier
            .horizontalScroll(scrollState)
            .fillMaxWidth()
            .padding(MaterialTheme.dimens.dp16),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // isNotBlank also hides the button for a phone made only of spaces.
        if (info.phone.isNotBlank()) {
            // Only this button gets the radiusColor background. It has no leading spacer, while
            // each later button prepends a 5dp gap, so the row starts with a gap when the phone is
            // absent.
            Box(
                modifier
                    .background(radiusColor)
                    .clickable {
                        onPhoneClick(info.phone)
                    }
                    .padding(horizontal = MaterialTheme.dimens.dp16),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    call,
                    contentDescription = null,
                    tint = lightsWhite
                )
            }
        }

        // Both values must differ from 0.0. For example, (0.0, 30.5) hides the route button
        // entirely, as does (50.1, 0.0).
        if (lat != 0.0 && lng != 0.0) {
            SpacerWidth(MaterialTheme.dimens.dp5)

            // Non-blank distance text selects the icon plus distance layout; otherwise a plain
            // localized route label is shown.
            if (info.distance.isNotBlank()) {
                Row(
                    modifier = modifier
                        .clickable {
                            // Both layouts send the same coordinates and address, so the callback
                            // cannot tell which variant was tapped.
                            onNavigationClick(lat, lng, info.address)
                        }
                        .padding(horizontal = MaterialTheme.dimens.dp16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_route),
                        contentDescription = null,
                        tint = lightsWhite
                    )
                    SpacerWidth(MaterialTheme.dimens.dp4)
                    // Shown verbatim; any units or formatting must already be in the string.
                    Text(
                        text = info.distance,
                        color = lightsWhite,
                        style = typography.bodyMboldRoboto
                    )
                }
            } else {
                // The fallback has no icon.
                Box(modifier
                    .clickable {
                        onNavigationClick(lat, lng, info.address)
                    },
                    contentAlignment = Alignment.Center) {
                    // Padding sits on the Text inside the clickable Box, so the padded area is
                    // still tappable; the extra 2dp at the bottom lifts the label slightly.
                    Text(
                        text = stringResource(id = R.string.restaurant_rout),
                        modifier = Modifier
                            .padding(horizontal = MaterialTheme.dimens.dp16)
                            .padding(bottom = MaterialTheme.dimens.dp2),
                        color = lightsWhite,
                        style = typography.bodyMboldRoboto
                    )
                }
            }
        }

        // The menu URL is forwarded unchanged; opening it is left to the callback.
        if (info.menuUrl.isNotBlank()) {
            SpacerWidth(MaterialTheme.dimens.dp5)

            Box(modifier
                .clickable {
                    onMenuClick(info.menuUrl)
                },
                contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(id = R.string.restaurant_menu),
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.dimens.dp16)
                        .padding(bottom = MaterialTheme.dimens.dp2),
                    color = lightsWhite,
                    style = typography.bodyMboldRoboto
                )
            }
        }

        // Same pattern as the menu: non-blank link, spacer, then a localized label whose click
        // forwards the link.
        if (info.reservationLink.isNotBlank()) {
            SpacerWidth(MaterialTheme.dimens.dp5)

            Box(modifier
                .clickable {
                    onBookClick(info.reservationLink)
                },
                contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(id = R.string.restaurant_book),
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.dimens.dp16)
                        .padding(bottom = MaterialTheme.dimens.dp2),
                    color = lightsWhite,
                    style = typography.bodyMboldRoboto
                )
            }
        }

    }

}
