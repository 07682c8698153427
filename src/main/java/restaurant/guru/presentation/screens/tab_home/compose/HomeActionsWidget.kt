/*
 * Draws a titled group of tappable chips, one per home action, that wrap onto as many lines as the
 * width needs. The public entry shows the title and a gap, then hands the list to the flow row,
 * which emits one chip per action in list order. Each chip passes only its action's id to the
 * click callback the caller supplies. No state is kept here, so what a tap does is left entirely
 * to the caller.
 */
package restaurant.guru.presentation.screens.tab_home.compose

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import kotlinx.collections.immutable.ImmutableList

import restaurant.guru.domain.entity.HomeAction
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_D5
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.typography

@Composable
fun HomeActionsWidget(
    title: String,
    actions: ImmutableList<HomeAction>,
    onMealFilterClick: (Int) -> Unit
) {
    Text(
        modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
        text = title,
        color = darkGrey,
        style = typography.titleAkrobatH3
    )
    SpacerHeight(height = MaterialTheme.dimens.dp10)
    HomeActionFlowRowWidget(actions, onMealFilterClick)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun HomeActionFlowRowWidget(
    actions: ImmutableList<HomeAction>,
    onMealFilterClick: (Int) -> Unit
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.dimens.dp12),
        verticalArrangement = Arrangement.Center
    ) {
        // Keying each chip by action id ties its composition state to that id, so when the list is
        // reordered the chips move with their actions instead of being recomposed in place.
        actions.forEach { action ->
            key(action.id) {
                HomeActionWidget(
                    action,
                    onMealFilterClick
                )
            }
        }
    }
}

@Composable
private fun HomeActionWidget(
    action: HomeAction,
    onMealFilterClick: (Int) -> Unit
) {
    // Modifier order matters here. The first padding sits outside the background, so it spaces the
    // chips apart and takes up part of the fixed height. The clip comes before clickable so the
    // press ripple stays inside the rounded shape. The last padding sits inside the border and
    // keeps the text away from it.
    Row(
        modifier = Modifier
            .height(MaterialTheme.dimens.dp44)
            .padding(horizontal = MaterialTheme.dimens.dp4, vertical = MaterialTheme.dimens.dp8)
            .background(
                shape = RoundedCornerShape(MaterialTheme.dimens.dp14),
                color = grey_F1
            )
            .clip(RoundedCornerShape(MaterialTheme.dimens.dp14))
            .clickable { onMealFilterClick(action.id) }
            .border(
                width = MaterialTheme.dimens.dp1,
                color = grey_D5,
                shape = RoundedCornerShape(MaterialTheme.dimens.dp14)
            )
            .padding(horizontal = MaterialTheme.dimens.dp8, vertical = MaterialTheme.dimens.dp3),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The bottom padding lifts the text slightly within the vertically centred row.
        Text(
            modifier = Modifier.padding(bottom = MaterialTheme.dimens.dp2),
            text = action.name,
            color = darkGrey,
            style = typography.bodySnormalItalic
        )
    }
}
