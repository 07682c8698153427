/*
 * Draws the sort chip, a rounded, bordered row with an optional sort icon, the current sort name
 * and a fixed trailing icon. Its text, icon and colors come from the SortWidgetInfo given at
 * construction. Tapping anywhere on the row asks the intent to open a new SortingBottomSheetState,
 * using the stored sheet state. Each recomposition reads sortWidgetInfo again, so the chip follows
 * whatever info it was built with.
 */
package restaurant.guru.presentation.screens.filters.compose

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
import restaurant.guru.ui.theme.grey83
import restaurant.guru.ui.theme.typography

class SortWidgetItemContent(
    private val sortWidgetInfo: SortWidgetInfo,
    private val intent: PlacesIntent,
    private val modalBottomSheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val dimens = MaterialTheme.dimens

        // A custom sort shows the localized name from its own string resource. Any other selection
        // falls back to the plain sortName text in SortWidgetInfo.
        val sortName = when (sortWidgetInfo.sortSelected) {
            is PlacesSort.CustomSort -> {
                stringResource(sortWidgetInfo.sortSelected.sort.nameRes)
            }
            else -> sortWidgetInfo.sortName
        }

        // Order matters: clip comes before clickable, so the press ripple stays inside the rounded
        // shape. The border uses the same 21.dp radius so it follows the clipped edge. Padding
        // comes last, so it only insets the content and the whole 32dp-high chip stays tappable.
        Row(
            modifier = Modifier
                .height(dimens.dp32)
                .clip(RoundedCornerShape(21.dp))
                .clickable(
                    onClick = {
                        intent.showBottomSheet(
                            PlacesBottomSheetState.SortingBottomSheetState(),
                            modalBottomSheetState
                        )
                    }
                )
                .border(
                    width = dimens.dp1,
                    color = grey83,
                    shape = RoundedCornerShape(21.dp)
                )
                .padding(horizontal = dimens.dp12, vertical = dimens.dp6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A sortIcon of 0 is treated as no icon, so the leading Icon is skipped. The spacer
            // after it is still drawn, so the text keeps a 6dp gap from the chip's left padding.
            if (sortWidgetInfo.sortIcon != 0) {
                Icon(
                    painter = painterResource(id = sortWidgetInfo.sortIcon),
                    contentDescription = null,
                    tint = sortWidgetInfo.sortIconTint
                )
            }

            SpacerWidth(width = dimens.dp6)

            // The label uses sortIconTint, so it matches the colour of both icons.
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = sortName,
                textAlign = TextAlign.Center,
                color = sortWidgetInfo.sortIconTint,
                style = typography.bodySmediumRoboto
            )

            SpacerWidth(width = dimens.dp6)

            // The trailing icon is always drawn with the fixed ic_show drawable, whatever sort is
            // selected.
            Icon(
                painter = painterResource(id = R.drawable.ic_show),
                contentDescription = null,
                tint = sortWidgetInfo.sortIconTint
            )
        }
    }
}
