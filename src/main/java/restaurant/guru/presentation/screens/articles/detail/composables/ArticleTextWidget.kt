/*
 * Renders an article description given as HTML, with links underlined in color203, and sends a
 * tapped link's LinkAnnotation to the intent. The click listener is remembered per intent, but the
 * HTML is parsed again on every recomposition.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun ArticlesTextWidget(
    info: ArticleInfo.DescriptionInfo,
    intent: ArticlesTextWidgetIntent
) {
    val modifierRoot = Modifier
        .padding(
            horizontal = MaterialTheme.dimens.dp16,
            vertical = MaterialTheme.dimens.dp20
        )
        .fillMaxWidth()

    val linkColorStyle = SpanStyle(
        color = color203,
        textDecoration = TextDecoration.Underline
    )
    val linkStyle = TextLinkStyles(linkColorStyle)
    // Keyed on intent, so the same listener survives recompositions and a new intent object
    // replaces it, which keeps clicks from reaching an old intent.
    val linkAction = remember(intent) {
        LinkInteractionListener {
            intent.onArticlesTextLinkClick(it)
        }
    }

    // Parsing attaches linkStyle and linkAction to the link annotations built from the HTML's
    // anchors; text without anchors is drawn plain.
    val annotatedString = AnnotatedString.fromHtml(
        htmlString = info.description,
        linkStyles = linkStyle,
        linkInteractionListener = linkAction
    )

    Text(
        text = annotatedString,
        modifier = modifierRoot,
        color = darkGrey,
        style = typography.bodyLnormalRoboto
    )
}
