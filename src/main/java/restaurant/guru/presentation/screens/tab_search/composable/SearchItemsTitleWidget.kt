/*
 * Renders the header for one group of search suggestions: a title on the left and, when showMore
 * is true, a "show more" link on the right. Tapping the link asks the SearchIntent to expand the
 * group identified by the given ItemType. A fixed vertical gap follows the header.
 */
package restaurant.guru.presentation.screens.tab_search.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import restaurant.guru.R
import restaurant.guru.presentation.screens.searchPlaces.state.SearchIntent
import restaurant.guru.presentation.screens.tab_search.models.ItemType
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.greyLight
import restaurant.guru.ui.theme.typography

/**
 * Holds no state; whether the link appears depends only on showMore.
 */
@Composable
fun SuggestItemsTitleWidget(
    intent: SearchIntent,
    title: String,
    type: ItemType,
    showMore: Boolean
) {
    // SpaceBetween pins the title to the start and the link to the end; when showMore is false,
    // the lone title stays at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color208)
            .padding(MaterialTheme.dimens.dp16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = darkGrey,
            style = typography.bodyMnormalRoboto
        )
        if (showMore) {
            // Only this text is clickable, and each tap calls onExpandItems with the same type.
            Text(
                modifier = Modifier.clickable { intent.onExpandItems(type) },
                text = stringResource(id = R.string.suggest_show_more),
                color = greyLight,
                style = typography.bodySnormalRoboto
            )
        }
    }
    // Emitted after the Row, so the gap sits outside the colored header in the parent layout.
    SpacerHeight(MaterialTheme.dimens.dp8)
}
