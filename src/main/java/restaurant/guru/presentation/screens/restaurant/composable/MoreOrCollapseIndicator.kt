/*
 * Draws the arrow icon used as the overflow indicator of a contextual flow row, and clicking it
 * toggles a line limit between one line and unlimited. The caller owns the maxLines state; the
 * click writes it, which lays the row out again with the new limit and flips the icon. The row
 * scope is kept so the icon can be centred vertically inside that row.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package restaurant.guru.presentation.screens.restaurant.composable

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.ContextualFlowRowOverflowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import restaurant.guru.R
import restaurant.guru.ui.noRippleClickable

internal class MoreOrCollapseIndicator(
    private val rowScope: RowScope,
    private val maxLines: MutableIntState
) {
    @Composable
    operator fun invoke(scope: ContextualFlowRowOverflowScope) {
        val modifier = with(rowScope) {
            // Any limit above one counts as expanded, so Int.MAX_VALUE gives 180f and 1 gives 0f.
            Modifier.rotate(
                if (maxLines.intValue > 1) 180f else 0f
            ).align(Alignment.CenterVertically)
        }.noRippleClickable {
            // A limit of 3 also counts as expanded here and collapses to 1 on click.
            if (maxLines.intValue > 1) {
                maxLines.intValue = 1
            } else maxLines.intValue = Int.MAX_VALUE
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_show),
            contentDescription = null,
            modifier = modifier,
            tint = Color.Unspecified
        )
    }
}
