/*
 * Turns an in-text article link into navigation to another ArticleScreen, using the digits at the
 * end of the link's URL as the slug or id, and carrying over the current store's parentTab.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import androidx.compose.ui.text.LinkAnnotation
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.ArticleScreen
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal suspend fun SimpleSyntax<ArticleState, CompositeEffect<*>>.postArticlesTextLinkNavigate(
  it: LinkAnnotation,
  store: ArticleStore,
) {
  var slugOrId = (it as LinkAnnotation.Url).url
  // Keep only the trailing run of digits; an all-digit link stays whole
  for (i in slugOrId.lastIndex downTo 0) {
    if (!slugOrId[i].isDigit()) {
      // For example, "/articles/pizza-42" stops at '-' and keeps "42", while a URL ending in a
      // non-digit gives an empty string.
      slugOrId = slugOrId.substring(i + 1)
      break
    }
  }
  val parentTab = store.parentTab
  postSideEffect(CompositeEffect.Navigate(ArticleScreen(slugOrId, parentTab)))
}
