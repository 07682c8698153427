/*
 * Shows a sort selector for the article list: a tappable row naming the selected sort option, and
 * a dropdown listing every option. Expansion is only read from the shared state here. Tapping the
 * row or dismissing the menu calls onExpandSortingChange, and picking an entry calls
 * onSortItemClick with its type, so the intent's owner must flip the state and move the selection.
 */
package restaurant.guru.presentation.screens.articles.all

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.R
import restaurant.guru.presentation.screens.articles.all.models.ArticleAllSortingItem
import restaurant.guru.presentation.screens.articles.all.store.ArticleAllIntent
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.getTypography
import restaurant.guru.ui.theme.lightsWhite

@Composable
internal fun SortingWidget(
    items: ImmutableList<ArticleAllSortingItem>,
    state: MutableState<Boolean>,
    intent: ArticleAllIntent
) {
    // Takes the first item flagged as selected. If none is flagged, including when the list is
    // empty, the composable returns early and draws nothing, not even the row.
    val selectedItem = items.firstOrNull { item -> item.isSelected }
        ?: return

    // The whole row is the click target for opening the menu, with no ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.dimens.dp16)
            .noRippleClickable { intent.onExpandSortingChange() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(selectedItem.type.titleRes),
            color = Color.Black,
            style = getTypography().bodyMnormalRoboto
        )
        Spacer(modifier = Modifier.width(MaterialTheme.dimens.dp10))
        Icon(
            painter = painterResource(R.drawable.ic_show),
            contentDescription = null
        )

        // The menu is placed relative to the row it sits in, and is shown only while state.value
        // is true.
        DropdownMenu(
            expanded = state.value,
            onDismissRequest = { intent.onExpandSortingChange() },
            modifier = Modifier
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                .background(lightsWhite)
        ) {
            // Entries keep the list's order. Picking one does not close the menu here unless the
            // intent's handler also clears the state.
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = stringResource(item.type.titleRes),
                            color = Color.Black,
                            style = getTypography().bodyMnormalRoboto
                        )
                    },
                    onClick = { intent.onSortItemClick(item.type) },
                    trailingIcon = {
                        if (item.isSelected) {
                            // Only the selected entry gets this mark. Color.Unspecified keeps the
                            // drawable's own colours rather than tinting it.
                            Icon(
                                painter = painterResource(R.drawable.ic_drop_down_selected),
                                contentDescription = null,
                                tint = Color.Unspecified
                            )
                        }
                    }
                )
            }
        }
    }
}
