/*
 * Draws the sort chip of the filter panel as a row: an optional leading icon, the sort title and a
 * trailing indicator icon, all tinted with sortIconTint. The chip has a rounded 21.dp outline, and
 * a click asks intent to show a fresh SortingBottomSheetState using the supplied
 * ModalBottomSheetState. The title is resolved at composition time from the current selection.
 */
package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.models.SortWidgetInfo
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.getTypography
import restaurant.guru.ui.theme.lightsWhite

/**
 * Sort chip shown in the filter panel; a click opens the sorting bottom sheet.
 */
internal class SortWidgetItem(
    private val sortWidgetInfo: SortWidgetInfo,
    private val modifierShadow: Modifier,
    private val intent: PlacesIntent,
    private val modalBottomSheetState: ModalBottomSheetState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // Only a CustomSort selection supplies a string resource; any other selection, including
        // null, falls back to sortWidgetInfo.sortName.
        val sortTitle = (sortWidgetInfo.sortSelected as? PlacesSort.CustomSort)?.let {
            stringResource(it.sort.nameRes)
        } ?: sortWidgetInfo.sortName

        // Order of modifiers matters: clip precedes clickable, so touch feedback stays inside the
        // rounded shape, and padding comes after height, so the fixed height includes the padding
        // instead of adding to it.
        Row(modifier = modifierShadow
            .height(MaterialTheme.dimens.dp32)
            .clip(RoundedCornerShape(21.dp))
            .clickable(onClick = remember(intent, modalBottomSheetState) {
                {
                    // The lambda is remembered on intent and modalBottomSheetState, yet each click
                    // builds a new SortingBottomSheetState.
                    intent.showBottomSheet(
                        PlacesBottomSheetState.SortingBottomSheetState(),
                        modalBottomSheetState
                    )
                }
            })
            .background(lightsWhite, RoundedCornerShape(21.dp))
            .border(
                MaterialTheme.dimens.dp1,
                sortWidgetInfo.sortBorderColor,
                RoundedCornerShape(21.dp)
            )
            .padding(vertical = MaterialTheme.dimens.dp6, horizontal = MaterialTheme.dimens.dp12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // Zero is not a valid Android resource id and painterResource cannot load it, so a
            // zero sortIcon skips the leading icon.
            if (sortWidgetInfo.sortIcon != 0) {
                Icon(painter = painterResource(id = sortWidgetInfo.sortIcon),
                    contentDescription = null,
                    tint = sortWidgetInfo.sortIconTint)
            }
            // Added even when no icon is drawn, so the title always starts after a small gap.
            SpacerWidth(MaterialTheme.dimens.dp6)
            // Uses the icon tint as text color, so title and icons share one color.
            Text(text = sortTitle,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = sortWidgetInfo.sortIconTint,
                textAlign = TextAlign.Center,
                style = getTypography().bodySmediumRoboto)
            SpacerWidth(MaterialTheme.dimens.dp6)
            // The trailing indicator is always drawn, whatever the selection.
            Icon(
                painter = painterResource(id = R.drawable.ic_show),
                contentDescription = null,
                tint = sortWidgetInfo.sortIconTint
            )
        }
    }
}
