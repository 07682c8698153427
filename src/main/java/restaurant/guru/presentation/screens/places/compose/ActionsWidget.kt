/*
 * Shows a horizontally scrolling row of action buttons for a place and passes each tap to the
 * given intent object, together with the matching value from data. The call, WhatsApp, menu and
 * booking buttons appear only when their field in data is not blank, while the route and share
 * buttons always appear. Tapping the call button sets a remembered flag that shows a popup for
 * copying or calling the number, and the popup's dismiss request clears that flag. Share, menu and
 * booking use a private pill-shaped item whose colours depend on whether it was given an icon or a
 * text.
 */
package restaurant.guru.presentation.screens.places.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup

import restaurant.guru.R
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo
import restaurant.guru.ui.popup.DropdownPopupPositionProvider
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.greenColor
import restaurant.guru.ui.theme.grey_54
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.medium
import restaurant.guru.ui.theme.typography

@Composable
fun ActionsWidget(
    data: PlaceFullWidgetInfo,
    actionsRestaurantWidgetIntent: ActionsRestaurantWidgetIntent,
    horizontalPadding: Dp = 10.dp,
) {
    // Remembered at widget level rather than inside the call item, so this composable holds the
    // popup's open state; true makes the call item compose CallPopup, and only the popup's dismiss
    // callback sets it back to false.
    val expandedCall = remember { mutableStateOf(false) }

    // Each item has a fixed string key, so items keep their identity when the conditional ones
    // appear or disappear between recompositions.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp6),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a blank phone the whole call item is left out, including any popup, even if
        // expandedCall is still true.
        if (data.phone.isNotBlank()) {
            item(key = "call") {
                val phone = data.phone
                // Composed inside the call item, so the Popup is anchored to this item's bounds
                // and sits on top of the row instead of taking a slot in it.
                if (expandedCall.value) {
                    CallPopup(
                        number = phone,
                        call = actionsRestaurantWidgetIntent::onCallClick,
                        onDismissRequest = { expandedCall.value = false },
                    )
                }
                Image(
                    painter = painterResource(id = R.drawable.ic_call_btn),
                    contentDescription = null,
                    modifier = Modifier.clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                        .clickable { expandedCall.value = true }
                )
            }
        }
        if (data.whatsApp.isNotBlank()) {
            item(key = "social") {
                Image(
                    painter = painterResource(id = R.drawable.ic_social),
                    contentDescription = null,
                    modifier = Modifier.clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                        .clickable { actionsRestaurantWidgetIntent.onWhatsappClick(data.whatsApp) }
                )
            }
        }
        // Always shown and carries no argument, so the intent must work out the destination
        // itself.
        item(key = "rout") {
            Image(
                painter = painterResource(id = R.drawable.ic_rout),
                contentDescription = null,
                modifier = Modifier.clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .clickable { actionsRestaurantWidgetIntent.onRoutClick() }
            )
        }

        // Built with an icon only, so ActionItem gives it the green background and a white icon.
        item(key = "share") {
            ActionItem(
                iconRes = R.drawable.ic_share,
                onClick = {
                    actionsRestaurantWidgetIntent.onShareClick(data.placeId)
                }
            )
        }

        // Shown only for a non-blank menuUrl, which is passed unchanged to onMenuClick.
        if (data.menuUrl.isNotBlank()) {
            item(key = "menu") {
                ActionItem(
                    textRes = R.string.restaurant_menu,
                    onClick = { actionsRestaurantWidgetIntent.onMenuClick(data.menuUrl) }
                )
            }
        }

        // Same rule as the menu item: a blank reservationLink hides the book button.
        if(data.reservationLink.isNotBlank()){
            item(key = "book") {
                ActionItem(
                    textRes = R.string.restaurant_book,
                    onClick = { actionsRestaurantWidgetIntent.onBookClick(data.reservationLink) }
                )
            }
        }
    }
}

/**
 * Draws one fixed-height, rounded, clickable pill. Both content arguments are optional and checked
 * separately, so the caller chooses icon, text or both. For example, ActionItem(iconRes =
 * ic_share) gets a greenColor background with a lightsWhite icon, while ActionItem(textRes =
 * restaurant_menu) gets a color208 background with greenColor text.
 */
@Composable
private fun ActionItem(
    @StringRes textRes: Int? = null,
    @DrawableRes iconRes: Int? = null,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(MaterialTheme.dimens.dp34)
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
            .background(if (iconRes != null) greenColor else color208)
            .clickable(onClick = onClick)
            .padding(horizontal = MaterialTheme.dimens.dp16, vertical = 0.dp),
        contentAlignment = Alignment.Center
    ) {
        // Box stacks its children centred, so when both resources are given the icon and the text
        // are drawn on top of each other.
        if (iconRes != null)
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = lightsWhite
            )
        if (textRes != null)
            Text(
                text = stringResource(textRes),
                modifier = Modifier.padding(bottom = MaterialTheme.dimens.dp2),
                color = greenColor,
                style = typography.bodySnormalRoboto.medium
            )
    }
}

/**
 * Shows a popup with a close cross, a title and two equal-width rows: one copies number to the
 * clipboard and one calls call(number). Neither row dismisses the popup. It closes only through
 * onDismissRequest, which the cross calls directly and which Popup also calls for back press or an
 * outside tap under its default properties.
 */
@Composable
private fun CallPopup(
    number: String,
    call: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val clipboardManager = LocalClipboardManager.current
    // This 10dp offset on both axes and the current density are the only inputs this code gives
    // the position provider, which then places the popup.
    val offset = DpOffset(MaterialTheme.dimens.dp10, MaterialTheme.dimens.dp10)
    val density = LocalDensity.current

    val provider = DropdownPopupPositionProvider(
        contentOffset = offset,
        density = density,
        onPositionCalculated = { parentBounds, menuBounds ->
        }
    )
    Popup(
        popupPositionProvider = provider,
        onDismissRequest = onDismissRequest
    ) {
        Column(
            modifier = Modifier
                .background(
                    grey_54,
                    RoundedCornerShape(
                        MaterialTheme.dimens.dp10
                    )
                )
                .padding(MaterialTheme.dimens.dp16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Calls the same callback as Popup's own dismissal; in ActionsWidget that clears
            // expandedCall, which removes the popup from composition.
            Icon(
                painter = painterResource(R.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier.align(Alignment.End).clickable(onClick = onDismissRequest),
                tint = lightsWhite
            )
            SpacerHeight(MaterialTheme.dimens.dp4)
            Text(
                text = stringResource(R.string.map_call),
                modifier = Modifier,
                color = lightsWhite,
                textAlign = TextAlign.Center,
                style = typography.bodySnormalRoboto.copy(fontSize = 14.sp)
            )

            SpacerHeight(MaterialTheme.dimens.dp16)
            // AnnotatedString wraps the plain number because the clipboard manager takes annotated
            // text, and the popup stays open after copying.
            Row(
                modifier = Modifier
                    .width(197.dp)
                    .background(lightsWhite, RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .clickable { clipboardManager.setText(AnnotatedString(number)) }
                    .padding(MaterialTheme.dimens.dp4),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_copy),
                    contentDescription = null
                )
                SpacerWidth(MaterialTheme.dimens.dp14)
                Text(
                    text = stringResource(R.string.map_button_copy),
                    modifier = Modifier,
                    color = darkGrey,
                    style = typography.bodySnormalRoboto.copy(fontSize = 14.sp)
                )
            }
            SpacerHeight(MaterialTheme.dimens.dp6)
            // call(number) here reaches onCallClick with the item's phone, as wired in
            // ActionsWidget.
            Row(
                modifier = Modifier
                    .width(197.dp)
                    .background(lightsWhite, RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .clickable { call(number) }
                    .padding(MaterialTheme.dimens.dp4),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_call_black),
                    contentDescription = null
                )
                SpacerWidth(MaterialTheme.dimens.dp14)
                Text(
                    text = stringResource(R.string.map_button_call),
                    modifier = Modifier,
                    color = darkGrey,
                    style = typography.bodySnormalRoboto.copy(fontSize = 14.sp)
                )
            }
        }
    }
}
