/*
 * Applies a finished article load in a single reduce, so title, markers, center and resource
 * change together. Observers therefore never see a half-updated state.
 */
package restaurant.guru.presentation.screens.articles.map.store

import kotlinx.collections.immutable.PersistentList
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.common.map.GuruMarkerOption
import restaurant.guru.domain.entity.article.Article
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState
import restaurant.guru.presentation.screens.places.models.GuruLatLng

suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.articleMapLoaded(
    article: Article,
    restaurants: PersistentList<GuruMarkerOption>,
    center: GuruLatLng
) {
    reduce {
        // The resource carries only Unit, since the loaded data lives in the separate title,
        // markers and center fields. The markers list and center are stored exactly as passed in.
        state.copy(
            resource = Resource.Loaded(Unit),
            title = article.title,
            markers = restaurants,
            center = center
        )
    }
}
