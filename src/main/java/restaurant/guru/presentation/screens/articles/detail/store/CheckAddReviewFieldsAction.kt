/*
 * Replaces the article state's item list with the list passed to the constructor, through an Orbit
 * reduce on the caller's syntax.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState

internal class CheckAddReviewFieldsAction(
    private val items: List<ArticleInfo>
) {

    suspend operator fun invoke(
        syntax: SimpleSyntax<ArticleState, CompositeEffect<*>>
    ) {
        syntax.reduce {
            // Copy keeps every other state field; the new list replaces the old one and is not
            // merged with it.
            state.copy(items = items)
        }
    }
}
