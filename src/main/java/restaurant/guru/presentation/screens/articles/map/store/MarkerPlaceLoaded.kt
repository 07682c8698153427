/*
 * Marks the article map as loaded and stores the selected place's widget info in a single state
 * reduction.
 */
package restaurant.guru.presentation.screens.articles.map.store

import kotlin.Unit
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.map.state.ArticleMapState
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo

internal suspend fun SimpleSyntax<ArticleMapState, CompositeEffect<*>>.markPlaceLoaded(info: PlaceFullWidgetInfo) {
    reduce {
        // Resource holds Unit because only the loaded status matters, and both fields change in
        // the same copy.
        state.copy(resource = Resource.Loaded(Unit), place = info)
    }
}
