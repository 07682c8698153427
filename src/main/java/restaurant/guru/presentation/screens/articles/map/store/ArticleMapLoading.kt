/*
 * Switches resource to Resource.Loading and keeps title, markers and center as they were. This
 * state stays until articleMapLoaded or ArticleMapMarkerExceptionHandler sets Resource.Loaded.
 */
package restaurant.guru.presentation.screens.articles.map.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState

suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<Nothing>>.articleMapLoading() {
    reduce {
        state.copy(
            resource = Resource.Loading
        )
    }
}
