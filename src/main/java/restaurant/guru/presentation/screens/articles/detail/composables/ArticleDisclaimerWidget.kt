@file:OptIn(ExperimentalLayoutApi::class)

package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.models.DisclaimerItem
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun ArticlesDisclaimerWidget(
    info: ArticleInfo.DisclaimerInfo,
    intent: ArticlesDisclaimerIntent
) {
    // The painter is resolved here in composable scope because painterResource cannot be called
    // inside the drawBehind lambda, which runs in a draw scope.
    val painterBgGradient = painterResource(R.drawable.image_home_header_bg)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                // drawBehind comes before padding in the chain, so the drawable fills the padding
                // area too. It is drawn at the column's full width and height, which stretches it
                // regardless of its own aspect ratio.
                with(painterBgGradient) {
                    draw(
                        size = Size(
                            width = this@drawBehind.size.width,
                            height = this@drawBehind.size.height
                        )
                    )
                }
            }
            .padding(
                top = MaterialTheme.dimens.dp10,
                bottom = MaterialTheme.dimens.dp20,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it with the
            // current content color.
            Icon(
                painter = painterResource(R.drawable.ic_message),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Spacer(Modifier.width(MaterialTheme.dimens.dp10))
            Text(
                text = stringResource(R.string.feeback),
                modifier = Modifier.noRippleClickable {
                    // The feedback link uses the same callback as the list items, differing only
                    // in the URL passed.
                    intent.onDisclaimerItemClick(info.feedBackUrl)
                },
                color = Color.White,
                style = typography.bodyMnormalRoboto,
            )
        }
        Spacer(Modifier.height(MaterialTheme.dimens.dp10))
        // ContextualFlowRow composes items by index and wraps them onto a new line when the width
        // runs out. Its item scope supplies indexInLine, the item's position within its current
        // line, which starts again at 0 after each wrap.
        ContextualFlowRow(
            itemCount = info.listItems.size,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp10)
        ) { index: Int ->
            val item = info.listItems[index]
            // indexInLine lets the child decide whether to draw a separator. For example, with
            // five items and three fitting per line, items 0 and 3 get indexInLine 0 and show no
            // dot, while the others are preceded by one.
            DisclaimerItemWidget(
                item = item,
                indexInLine = indexInLine,
                intent = intent
            )
        }
        Spacer(Modifier.height(MaterialTheme.dimens.dp40))
        Row(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.dimens.dp16,
                    vertical = 0.dp
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.copyright),
                    color = Color.White,
                    style = typography.bodyMnormalRoboto,
                )
                Spacer(Modifier.width(MaterialTheme.dimens.dp4))
                Icon(
                    painter = painterResource(R.drawable.ic_copyright),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(MaterialTheme.dimens.dp4))
                Text(
                    text = info.year,
                    color = Color.White,
                    style = typography.bodyMnormalRoboto,
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_rg_with_logo_mini),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Shows one clickable disclaimer title from its string resource, preceded by a dot unless it
 * starts a line.
 */
@Composable
private fun DisclaimerItemWidget(
    item: DisclaimerItem,
    indexInLine: Int,
    intent: ArticlesDisclaimerIntent
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Dot separator before every item except the first in its line
        if (indexInLine > 0) {
            // Modifier order matters here. Padding before size leaves dp8 of space on each side of
            // a dp3 square, and background after size fills only that square as a white circle.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        vertical = 0.dp,
                        horizontal = MaterialTheme.dimens.dp8
                    )
                    .size(MaterialTheme.dimens.dp3)
                    .background(
                        color = Color.White,
                        shape = CircleShape
                    )
            )
        }
        Text(
            text = stringResource(item.titleRes),
            modifier = Modifier.noRippleClickable {
                // Each item forwards its own url, so the parent needs no index-to-URL lookup.
                intent.onDisclaimerItemClick(item.url)
            },
            color = Color.White,
            style = typography.bodyMnormalRoboto
        )
    }
}
