/*
 * Draws the body of a sorting sheet: a title row with a close icon, then one radio-style row for
 * each PlacesSort in the list it is given. It holds no state of its own, so the caller owns the
 * selected option and must pass a new selected value after onSelect for the check mark to move.
 */
package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_54
import restaurant.guru.ui.theme.typography

/**
 * Neither callback is invoked by this code except on a tap, and choosing an option does not call
 * onClose, so closing after a selection is up to the caller.
 */
@Composable
fun SortingBottomSheetContent(
    modifier: Modifier,
    sorting: List<PlacesSort>,
    selected: PlacesSort,
    onSelect: (PlacesSort) -> Unit,
    onClose: () -> Unit,
){
    Column (modifier = modifier){
        // Only the top corners are rounded, so the header fits a sheet that rises from the bottom
        // of the screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color208, shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.restaurants_sort),
                color = darkGrey,
                style = typography.bodyXlmediumAkrobat
            )
            // The weighted spacer takes all free width, which keeps the title at the start and
            // pushes the close icon to the far end.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                painter = painterResource(R.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier.noRippleClickable {
                    onClose()
                },
                tint = grey_54
            )
        }

        SpacerHeight(MaterialTheme.dimens.dp8)

        // Rows follow the list's order; an empty list leaves just the header and the two 8dp gaps.
        sorting.forEach { sortItem ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The whole padded row is the touch target, not only the radio image.
                        onSelect(sortItem)
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection is matched by key, not by object equality, so any item whose key
                // equals the selected key shows as checked.
                Image(
                    painter = painterResource(
                        if (sortItem.key == selected.key) R.drawable.ic_radio_green_checked
                        else R.drawable.ic_radio_unchecked
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(21.dp)
                )
                SpacerWidth(MaterialTheme.dimens.dp16)
                // An icon value of 0 means no icon: both the image and its 10dp gap are skipped,
                // so the name sits right after the radio.
                if (sortItem.icon != 0) {
                    Image(
                        painter = painterResource(sortItem.icon),
                        contentDescription = null,
                        modifier = Modifier.size(21.dp)
                    )
                    SpacerWidth(MaterialTheme.dimens.dp10)
                }
                Text(
                    text = sortItem.name,
                    color = darkGrey,
                    style = typography.bodyMnormalRoboto
                )
            }
        }

        SpacerHeight(MaterialTheme.dimens.dp8)
    }
}
