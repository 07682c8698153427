/*
 * Renders an article's tag section: a title, then a wrapping row of rounded chips, each with a
 * small remote icon and the tag name, which passes that tag's query to the given intent when
 * clicked. The number of visible rows lives in saveable state that starts at two. One indicator
 * composable serves as both the expand and the collapse control. While tags are hidden it shows
 * "+N" and adds five rows per tap; once every tag is visible it shows a "less" label that goes
 * back to two rows.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.articles.detail.composables

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.ContextualFlowRowOverflowScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import restaurant.guru.R
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.models.ArticleTag
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.image.RemoteImage
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_D5
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.typography

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ArticlesTagsWidget(
    info: ArticleInfo.TagsInfo,
    intent: ArticlesTagsIntent
) {
    // Keyed on the title, so a different tag section starts collapsed at two lines again, while
    // the current expansion survives configuration changes and recreation.
    val linesMax = rememberSaveable(info.title) { mutableIntStateOf(2) }

    // Shared by the expand and collapse slots, so it works out its role from shownItemCount, which
    // the flow row scope supplies. countTags is the number of tags still hidden, and zero means
    // this is the collapse control.
    val overflowIndicator: @Composable (ContextualFlowRowOverflowScope.() -> Unit) = {

        val countTags = info.tags.size - shownItemCount

        Box(
            modifier = Modifier
                .height(MaterialTheme.dimens.dp44)
                .padding(horizontal = MaterialTheme.dimens.dp4, vertical = MaterialTheme.dimens.dp8)
                .background(color = grey_F1, RoundedCornerShape(MaterialTheme.dimens.dp14))
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp14))
                .noRippleClickable(
                    onClick = {
                        // Collapse back to two lines once all tags are shown, otherwise reveal five more lines
                        if (countTags == 0) {
                            // Reset to the starting value rather than subtracting, so a single tap
                            // folds the list back no matter how many times it was expanded.
                            linesMax.value = 2
                        } else {
                            // Each tap raises the limit by five rows, so the values go 2, 7, 12
                            // and so on until every tag fits and countTags reaches zero.
                            linesMax.value += 5
                        }
                    },
                )
                .border(
                    width = MaterialTheme.dimens.dp1,
                    color = grey_D5,
                    shape = RoundedCornerShape(MaterialTheme.dimens.dp14)
                )
                .padding(horizontal = MaterialTheme.dimens.dp8, vertical = MaterialTheme.dimens.dp3)
        ) {

            // With 12 tags and 5 visible, the label reads "+7". Once the hidden count is zero, it
            // shows the localized "less" string instead.
            Text(
                text = if (countTags == 0) {
                    stringResource(id = R.string.less)
                } else {
                    "+$countTags"
                },
                modifier = Modifier.align(Alignment.Center),
                color = darkGrey,
                textAlign = TextAlign.Center,
                style = typography.bodySnormalItalic
            )
        }
    }

    // The title uses the same 16dp horizontal padding as the flow row, so the two line up.
    Text(
        text = info.title,
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16),
        color = darkGrey,
        style = typography.titleAkrobatH3
    )

    SpacerHeight(height = MaterialTheme.dimens.dp24)

    // Items are built on demand by index from info.tags. With maxLines tied to the state, changing
    // linesMax lays the row out again. The collapse indicator only appears when at least four rows
    // are displayed, so a short expanded list shows no "less" chip.
    ContextualFlowRow(
        itemCount = info.tags.size,
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        maxLines = linesMax.value,
        overflow = ContextualFlowRowOverflow.expandOrCollapseIndicator(
            expandIndicator = overflowIndicator,
            collapseIndicator = overflowIndicator,
            minRowsToShowCollapse = 4
        )
    ) { index ->

        val tag = info.tags[index]

        // The chip uses the same height, padding, fill, clip and border as the overflow indicator,
        // so the "+N" chip looks like one more tag in the row.
        Row(
            modifier = Modifier
                .height(MaterialTheme.dimens.dp44)
                .padding(horizontal = MaterialTheme.dimens.dp4, vertical = MaterialTheme.dimens.dp8)
                .background(color = grey_F1, RoundedCornerShape(MaterialTheme.dimens.dp14))
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp14))
                .noRippleClickable(
                    onClick = {
                        intent.onArticlesTagClick(tag.query)
                    },
                )
                .border(
                    width = MaterialTheme.dimens.dp1,
                    color = grey_D5,
                    shape = RoundedCornerShape(MaterialTheme.dimens.dp14)
                )
                .padding(horizontal = MaterialTheme.dimens.dp8, vertical = MaterialTheme.dimens.dp3),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is fixed at 16dp and scaled to fill its height, so tags with images of
            // different sizes keep the same chip height.
            RemoteImage(
                url = tag.imageUrl,
                modifier = Modifier.size(MaterialTheme.dimens.dp16),
                contentScale = ContentScale.FillHeight
            )
            // Keeps a fixed gap between the icon and the name.
            SpacerWidth(width = MaterialTheme.dimens.dp6)
            // The small bottom padding nudges the italic name up, inside a row that is already
            // centred vertically.
            Text(
                text = tag.name,
                modifier = Modifier
                    .padding(bottom = MaterialTheme.dimens.dp2),
                color = darkGrey,
                style = typography.bodySnormalItalic
            )
        }
    }
}
