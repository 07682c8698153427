/*
 * Opens an in-text link outside the screen by posting a WebsiteEffect with the link's full URL.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import androidx.compose.ui.text.LinkAnnotation
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.postArticlesTextLinkWebsite(
  it: LinkAnnotation,
) {
  // The cast throws ClassCastException for any annotation that is not LinkAnnotation.Url.
  postSideEffect(CompositeEffect.WebsiteEffect((it as LinkAnnotation.Url).url))
}
