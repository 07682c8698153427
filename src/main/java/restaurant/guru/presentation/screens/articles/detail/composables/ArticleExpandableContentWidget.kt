/*
 * Renders an article's table of contents as a collapsible block. A clickable header row flips a
 * local expanded flag, and an animated panel below it lists every entry of info.shorts. The flag
 * is held with rememberSaveable, so it starts collapsed and keeps its value across recomposition
 * and saved-state restore. Taps on an entry's title or description go to the intent with that
 * text, while expanding and collapsing stay inside this composable and never reach the intent.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import restaurant.guru.R
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.typography
import unnamed.arrowDown

@Composable
fun ArticlesExpandableContentWidget(
    info: ArticleInfo.ExpandableContentInfo,
    intent: ArticlesExpandableContentIntent
) {
    // drawLine takes its stroke width in pixels, so 3.dp is converted with the current density and
    // rounded to a whole pixel, for example 6f at density 2.0.
    val borderWidth = with(LocalDensity.current) { 3.dp.roundToPx().toFloat() }

    var isExpanded by rememberSaveable { mutableStateOf(false) }

    Column(
        Modifier
            .padding(
                horizontal = MaterialTheme.dimens.dp16,
            )
            .fillMaxWidth()
    ) {

        // The whole header row is the toggle target, not only the label or the arrow, and it shows
        // no ripple.
        Row(
            Modifier
                .fillMaxWidth()
                .noRippleClickable { isExpanded = !isExpanded },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.content),
                color = color204,
                textDecoration = TextDecoration.Underline,
                style = typography.bodyLmediumRoboto,
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            // The same arrowDown vector serves both states: a 180 degree rotation points it up
            // while the panel is open. Its description is null, so accessibility services skip the
            // icon itself.
            Icon(
                imageVector = arrowDown,
                contentDescription = null,
                modifier = Modifier.rotate(
                    if (isExpanded) 180f else 0f,
                ),
                tint = color204,
            )
        }

        // This gap sits outside AnimatedVisibility, so the 16dp stays below the header even when
        // the panel is collapsed.
        SpacerHeight(height = MaterialTheme.dimens.dp16)

        AnimatedVisibility(
            visible = isExpanded,
        ) {
            // Because padding comes after background and drawBehind in the chain, the fill and the
            // line cover the full column, including its padding. The line runs the column's full
            // height at x = 0, with the stroke centred on that edge.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(color208)
                    // vertical border line along the left edge
                    .drawBehind {
                        drawLine(
                            color = color204,
                            start = Offset.Zero,
                            end = Offset(0f, y = size.height),
                            strokeWidth = borderWidth,
                        )
                    }
                    .padding(
                        start = MaterialTheme.dimens.dp24,
                        end = MaterialTheme.dimens.dp10,
                        bottom = MaterialTheme.dimens.dp16,
                    ),
            ) {
                // Every entry is preceded by a 16dp spacer, so the first one also sits 16dp below
                // the panel top. With an empty list, only the bottom padding, the fill and the
                // border line remain.
                info.shorts.forEach {
                    SpacerHeight(height = MaterialTheme.dimens.dp16)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The number and its 8dp gap appear only when usePadding is true.
                        // Otherwise the title starts at the panel's inner start padding.
                        if (it.usePadding) {
                            Text(
                                text = it.number,
                                color = grey_65,
                                style = typography.robotoNormal16sp.copy(
                                    lineHeight = 24.sp,
                                ),
                                )
                            SpacerWidth(width = MaterialTheme.dimens.dp8)
                        }
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                modifier = Modifier
                                    .noRippleClickable {
                                        // The entry's title text is the only value passed, so the
                                        // receiver identifies the entry by that string.
                                        intent.onArticlesExpandableContentTitleClick(title = it.title)
                                    },
                                text = it.title,
                                color = grey_65,
                                style = typography.bodyLnormalRoboto.copy(
                                    lineHeight = 20.sp,
                                ),
                            )
                            // A blank or whitespace-only description is skipped together with its
                            // 6dp spacer, so the title row stays compact.
                            if (it.description.isNotBlank()) {
                                SpacerHeight(height = MaterialTheme.dimens.dp6)
                                Text(
                                    modifier = Modifier.noRippleClickable {
                                        // The description is sent through the same callback as the
                                        // title, in the title argument.
                                        intent.onArticlesExpandableContentTitleClick(title = it.description)
                                    },
                                    text = it.description,
                                    color = grey_65,
                                    fontStyle = FontStyle.Italic,
                                    style = typography.bodyMnormalRoboto.copy(
                                        lineHeight = 20.sp,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
