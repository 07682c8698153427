/*
 * Shows a review's sub-ratings as "name rate" labels in a flowing row, with a small vertical
 * divider after each one. An empty list draws nothing.
 */
package restaurant.guru.presentation.screens.common.review

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import restaurant.guru.ui.layout.FlowRowWithAdditionalDivider
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun CommentSubRating(
    modifier: Modifier = Modifier,
    additions: List<Pair<String, String>>,
) {
    // Returning early means an empty list emits no layout at all, not even an empty row.
    if (additions.isEmpty()) return

    // The layout gets text and divider children in turn, told apart by their layoutId tags; two
    // pairs give four children, and a divider follows the last label too.
    FlowRowWithAdditionalDivider(modifier = modifier) {
        additions.forEach { (name, rate) ->
            Text(
                modifier = Modifier.layoutId("ReviewAdditionalContent"),
                style = typography.bodySmediumRoboto,
                color = darkGrey,
                text = "$name $rate"
            )

            VerticalDivider(
                modifier = Modifier
                    .layoutId("ReviewAdditionalVerticalDivider")
                    .padding(horizontal = MaterialTheme.dimens.dp10)
                    .height(MaterialTheme.dimens.dp10)
            )
        }
    }
}
