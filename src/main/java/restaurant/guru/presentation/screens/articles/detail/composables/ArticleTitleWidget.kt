/*
 * Draws an article title as a full-width dark-grey heading with 16dp side padding and no vertical
 * padding of its own.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun ArticlesTitleWidget(info: ArticleInfo.TitleInfo) {
    val rootModifier = Modifier
        .padding(horizontal = MaterialTheme.dimens.dp16)
        .fillMaxWidth()

    // No maxLines or overflow is set, so a long title wraps onto as many lines as it needs.
    Text(
        text = info.title,
        modifier = rootModifier,
        color = darkGrey,
        style = typography.titleAkrobatH3
    )
}
