/*
 * Renders the body of a bottom sheet that lets the user choose between the normal and satellite
 * map types. The caller owns the current choice as a State and receives each pick through
 * onSelect. This composable only reads selected.value, so the border highlight and the checkboxes
 * change only after the caller updates that State. A header row with a title and a close icon sits
 * above two option rows, and each option row compares its own MapType with selected.value to style
 * itself.
 */
package restaurant.guru.presentation.screens.map.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.checkbox.AppCheckbox
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_54
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.semiBold
import restaurant.guru.ui.theme.typography

/**
 * Stateless picker: selected is never written here. Picking the type that is already chosen still
 * calls onSelect with the same value, so the caller must accept repeated values.
 */
@Composable
fun MapSettingsBottomSheetContent(
    modifier: Modifier,
    selected: State<AbstractMapView.MapType>,
    onSelect: (AbstractMapView.MapType) -> Unit,
    onClose : () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The background is applied before the padding, so the fill with rounded top corners also
        // covers the 16dp inset around the title and icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color208, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            Text(
                text = stringResource(id = R.string.map_settings),
                color = darkGrey,
                style = typography.bodyXlmediumAkrobat,
            )

            // The weighted spacer takes all leftover width in the row, which pushes the close icon
            // to the far end whatever the length of the title.
            Spacer(modifier = Modifier.weight(1F))

            Icon(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier.noRippleClickable {
                    // The cross only reports the tap through onClose; hiding the sheet is left to
                    // the caller.
                    onClose()
                },
                tint = grey_54
            )
        }

        SpacerHeight(height = MaterialTheme.dimens.dp8)

        //normal
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The clickable comes before the padding, so the padded margin is part of the
                    // tap target and a tap anywhere in the row selects NORMAL.
                    onSelect(AbstractMapView.MapType.NORMAL)
                }
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                modifier = Modifier
                    .size(52.dp)
                    .border(
                        1.dp,
                        if (selected.value == AbstractMapView.MapType.NORMAL) color204 else lightsWhite,
                        RoundedCornerShape(10.dp)
                    )
                    .padding(2.dp),
                painter = painterResource(id = R.drawable.im_map_normal),
                contentDescription = null,
            )

            SpacerWidth(width = MaterialTheme.dimens.dp10)

            Column {
                Text(
                    text = stringResource(id = R.string.map_settings_normal),
                    style = typography.bodyMnormalRoboto.semiBold,
                    color = darkGrey,
                )

                SpacerHeight(height = MaterialTheme.dimens.dp8)

                // The checkbox uses the same equality test as the border. Its onCheckedChange
                // ignores the new checked value and always selects NORMAL, so unticking a ticked
                // box never clears the choice.
                AppCheckbox(
                    checked = (selected.value == AbstractMapView.MapType.NORMAL),
                    onCheckedChange = { onSelect(AbstractMapView.MapType.NORMAL) },
                    label = stringResource(id = R.string.map_settings_normal)
                )
            }
        }

        //satelite
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // This row mirrors the NORMAL row but with SATELLITE, so a change to one row's
                    // layout or behaviour has to be repeated in the other.
                    onSelect(AbstractMapView.MapType.SATELLITE)
                }
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                modifier = Modifier
                    .size(52.dp)
                    .border(
                        1.dp,
                        if (selected.value == AbstractMapView.MapType.SATELLITE) color204 else lightsWhite,
                        RoundedCornerShape(10.dp)
                    )
                    .padding(2.dp),
                painter = painterResource(id = R.drawable.im_map_satellite),
                contentDescription = null,
            )

            SpacerWidth(width = MaterialTheme.dimens.dp10)

            Column {
                Text(
                    text = stringResource(id = R.string.map_settings_satellite),
                    style = typography.bodyMnormalRoboto.semiBold,
                    color = darkGrey,
                )

                SpacerHeight(height = MaterialTheme.dimens.dp8)

                // At most one of the two checkboxes is ticked at a time. If selected.value holds a
                // MapType other than NORMAL or SATELLITE, both stay unticked and both borders use
                // lightsWhite.
                AppCheckbox(
                    checked = (selected.value == AbstractMapView.MapType.SATELLITE),
                    onCheckedChange = { onSelect(AbstractMapView.MapType.SATELLITE) },
                    label = stringResource(id = R.string.map_settings_satellite)
                )
            }
        }

        // This bottom gap matches the dp8 gap under the header.
        SpacerHeight(height = MaterialTheme.dimens.dp8)
    }
}
