/*
 * Shows the header above an article's comments as a single full-width row with horizontal padding.
 * The row holds the review count, taken from commentCount. The count is passed twice, once to pick
 * the plural form and once as the number in the text, so wording and figure always agree.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource

import restaurant.guru.R
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun ArticleCommentHeaderWidget(info: ArticleInfo.ArticleCommentHeaderInfo) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.dimens.dp16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = pluralStringResource(R.plurals.reviews_count, info.commentCount, info.commentCount),
            style = typography.bodyLmediumRoboto,
            color = darkGrey
        )
    }
}
