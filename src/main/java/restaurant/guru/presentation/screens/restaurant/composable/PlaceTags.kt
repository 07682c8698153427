/*
 * Draws a place's tag section in Compose, using FlowRow under the experimental layout opt-in.
 * Below a heading, tags appear either collapsed into one untitled wrapping row of at most MIN_TAGS
 * entries, or expanded into one titled row per map group. A rotated arrow after the last tag calls
 * more. Each tag is a grey pill. Snippet tags keep their own open flag and measured height to pop
 * up the snippets of the RestaurantWord whose text equals the tag name, while other tags report
 * taps through onTagClick. ReviewTag is a separate pill with a rating and a count beside an
 * underlined show-all link.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package restaurant.guru.presentation.screens.restaurant.composable

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntSize
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.R
import restaurant.guru.domain.entity.RestaurantWord
import restaurant.guru.domain.entity.Snippet
import restaurant.guru.presentation.screens.restaurant.model.PlaceTagWidgetInfo
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimGray
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_F1
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.toStringNumber

/**
 * Number of tags shown while collapsed; more tags than this in total makes the expand arrow
 * appear.
 */
private const val MIN_TAGS = 4

/**
 * Map keys become group titles and map iteration order sets group order. isMore picks the expanded
 * layout, and the arrow only calls more, so switching layouts depends on the caller changing
 * isMore.
 */
@Composable
internal fun PlaceTags(
    tags: ImmutableMap<String, ImmutableList<PlaceTagWidgetInfo>>,
    words: ImmutableList<RestaurantWord>,
    isMore: Boolean,
    onMoreReadSnippetClick: (Snippet, PlaceTagWidgetInfo) -> Unit,
    onTagClick: (PlaceTagWidgetInfo) -> Unit,
    more: () -> Unit,
) {
    // Groups are flattened in map order. With groups of 3 and 2 tags, allTags has 5 entries, so
    // hasMore is true and the collapsed row shows the first 4 plus the arrow; exactly 4 tags gives
    // no arrow.
    val allTags = tags.values.flatten()
    val hasMore = allTags.size > MIN_TAGS

    Text(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.dimens.dp16),
        text = stringResource(R.string.tags_title),
        style = typography.titleAkrobatH3,
        color = darkGrey,
    )

    SpacerHeight(MaterialTheme.dimens.dp16)

    if (isMore) {
        tags.forEach { (key, value) ->
            PlaceGroupTags(
                title = key,
                tags = value,
                words = words,
                isMore = isMore,
                isMoreVisible = allTags.lastOrNull() == value.lastOrNull(),
                onMoreReadSnippetClick = onMoreReadSnippetClick,
                onTagClick = onTagClick,
                more = more,
            )
        }
    } else {
        // A blank title suppresses the group header, and the first MIN_TAGS tags are taken across
        // groups, ignoring group boundaries.
        PlaceGroupTags(
            title = "",
            tags = allTags.take(MIN_TAGS).toImmutableList(),
            words = words,
            isMore = isMore,
            isMoreVisible = hasMore,
            onMoreReadSnippetClick = onMoreReadSnippetClick,
            onTagClick = onTagClick,
            more = more,
        )
    }
}

@Composable
private fun PlaceGroupTags(
    title: String,
    tags: ImmutableList<PlaceTagWidgetInfo>,
    words: ImmutableList<RestaurantWord>,
    isMore: Boolean = false,
    isMoreVisible: Boolean = false,
    onMoreReadSnippetClick: (Snippet, PlaceTagWidgetInfo) -> Unit,
    onTagClick: (PlaceTagWidgetInfo) -> Unit,
    more: () -> Unit,
) {
    // Both the empty title from the collapsed view and whitespace-only keys skip the header.
    if (title.isNotBlank()) {
        Text(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp16, vertical = MaterialTheme.dimens.dp16),
            text = title,
            style = typography.bodyMnormalRoboto,
            color = darkGrey,
        )
    }

    // The arrow is a FlowRow child like the tags, so it wraps along with them and lands right
    // after the last pill.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.dimens.dp16),
        verticalArrangement = Arrangement.Center,
    ) {

        tags.forEach { info ->
            PlaceTag(
                info = info,
                words = words,
                onMoreReadSnippetClick = onMoreReadSnippetClick,
                onTagClick = onTagClick
            )
        }

        if (isMoreVisible) {
            // Rotated 180 degrees while expanded, so one drawable serves for both directions.
            Icon(
                painter = painterResource(R.drawable.ic_show),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(MaterialTheme.dimens.dp8)
                    .rotate(if (isMore) 180f else 0f)
                    .noRippleClickable(onClick = more),
            )
        }
    }
}

@Composable
private fun PlaceTag(
    info: PlaceTagWidgetInfo,
    words: ImmutableList<RestaurantWord>,
    onMoreReadSnippetClick: (Snippet, PlaceTagWidgetInfo) -> Unit,
    onTagClick: (PlaceTagWidgetInfo) -> Unit,
) {
    // Remembered per tag, so each snippet tag opens and closes its popup independently; it starts
    // closed.
    var showSnippets by remember {
        mutableStateOf(false)
    }
    // Pixel size of the pill, written only for snippet tags and passed to PlaceSnippet as its
    // vertical offset.
    var tagSize by remember { mutableStateOf(IntSize.Zero) }

    // Snippet tags open the local popup instead of calling onTagClick; all other tags forward the
    // click immediately.
    fun showSnippetsInfo() {
        if (info.isSnippet) {
            showSnippets = true
        } else {
            onTagClick(info)
        }
    }

    Column(
        modifier = Modifier
    ) {
        Row(
            modifier = Modifier
                .onSizeChanged {
                    if (info.isSnippet) {
                        tagSize = it
                    }
                }
                .padding(top = MaterialTheme.dimens.dp4, end = MaterialTheme.dimens.dp4, bottom = MaterialTheme.dimens.dp4)
                .background(
                    color = grey_F1,
                    shape = RoundedCornerShape(MaterialTheme.dimens.dp14)
                )
                .padding(MaterialTheme.dimens.dp4)
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp14))
                .clickable(info.isClickEnable) { showSnippetsInfo() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(info.type.iconRes), contentDescription = null)
            SpacerWidth(MaterialTheme.dimens.dp3)

            Text(
                modifier = Modifier
                    .padding(bottom = MaterialTheme.dimens.dp2),
                text = info.name,
                style = typography.bodySnormalItalic,
                color = darkGrey
            )

            SpacerWidth(MaterialTheme.dimens.dp2)
        }

        if (info.isSnippet && showSnippets) {

            // Matches by exact string equality between the word text and the tag name, and takes
            // the first match.
            val word = words.find { it.words == info.name }

            // With no matching word or no snippets nothing is drawn, although showSnippets stays
            // true until the tag recomposes with different state.
            if (word?.snippets?.isNotEmpty() == true) {
                PlaceSnippet(
                    offsetY = tagSize.height,
                    snippets = word.snippets,
                    onReadMoreClick = {
                        onMoreReadSnippetClick(it, info)
                        showSnippets = false
                    },
                    onDismissRequest = { showSnippets = false },
                )
            }
        }
    }
}

/**
 * Unlike PlaceTag, this pill is not clickable; only the trailing link reacts to taps.
 */
@Composable
fun ReviewTag(name: String, rating: Float, count: Long, iconRes: Int, onAllClick: () -> Unit) {
    // SpaceBetween pushes the pill to the start and the link to the end of the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.dimens.dp16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier
                .background(
                    color = grey_F1,
                    shape = RoundedCornerShape(MaterialTheme.dimens.dp14)
                )
                .padding(MaterialTheme.dimens.dp4)
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp14)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = painterResource(iconRes), contentDescription = null)
            SpacerWidth(MaterialTheme.dimens.dp3)

            Text(
                modifier = Modifier
                    .padding(bottom = MaterialTheme.dimens.dp2),
                text = name,
                style = typography.bodySnormalItalic,
                color = darkGrey
            )

            SpacerWidth(MaterialTheme.dimens.dp12)

            Text(
                text = rating.toStringNumber(),
                style = typography.robotoNormal16sp,
                color = darkGrey
            )

            SpacerWidth(MaterialTheme.dimens.dp8)

            Icon(
                painter = painterResource(R.drawable.ic_human),
                contentDescription = null,
                tint = dimGray
            )

            SpacerWidth(MaterialTheme.dimens.dp4)

            Text(
                text = count.toString(),
                style = typography.bodySnormalRoboto,
                color = dimGray
            )

            SpacerWidth(MaterialTheme.dimens.dp4)
        }

        // Padding comes after noRippleClickable, so the padded area is part of the tap target.
        Text(
            modifier = Modifier
                .noRippleClickable(onClick = onAllClick)
                .padding(MaterialTheme.dimens.dp4),
            text = stringResource(R.string.review_show_all_reviews),
            style = typography.robotoNormal15sp,
            color = color203,
            textDecoration = TextDecoration.Underline
        )
    }
}
