/*
 * Adds a home-screen section of article previews to a lazy list. The section appears only when the
 * list in the state is not empty. It is one header item with a title and an underlined "all"
 * label, then one item per article drawn by ArticlePreviewWidget, all sharing the same intent. A
 * tap anywhere on the header row calls onShowAllClick.
 */
package restaurant.guru.presentation.screens.tab_home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.R
import restaurant.guru.domain.entity.article.ArticlePreview
import restaurant.guru.presentation.screens.articles.all.composable.ArticlePreviewWidget
import restaurant.guru.presentation.screens.articles.all.composable.ArticlePreviewWidgetIntent
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * Reads state.value when the list content is built. With an empty list it adds no items at all,
 * not even the header.
 */
fun LazyListScope.articles(
    state: State<ImmutableList<ArticlePreview>>,
    intent: ArticlePreviewWidgetIntent,
    onShowAllClick: () -> Unit,
) {
    if (state.value.isNotEmpty()) {
        // The fixed key "articles" keeps the header's identity across updates. It must not clash
        // with any other item key in the same list.
        item(key = "articles") {
            SpacerHeight(MaterialTheme.dimens.dp20)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.dimens.dp16)
                    .noRippleClickable { onShowAllClick() },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.article_gourmet_guides),
                    color = darkGrey,
                    style = typography.titleAkrobatH3
                )
                Text(
                    text = stringResource(id = R.string.all),
                    color = color203,
                    style = typography.bodyMnormalRoboto.copy(
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
        }
        // No key is passed, so these items are identified by their position in the list.
        items(state.value) { article ->
            ArticlePreviewWidget(article, intent)
        }
    }
}
