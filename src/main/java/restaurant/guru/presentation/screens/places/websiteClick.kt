/*
 * Posts the given URL as a WebsiteEffect so the screen can open the site; the state is not
 * touched.
 */
package restaurant.guru.presentation.screens.places

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.state.PlacesStoreState

@JvmName("websiteClick")
internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.websiteClick(url: String) {
    // The URL is passed unchanged.
    postSideEffect(
        CompositeEffect.WebsiteEffect(
            url = url
        )
    )
}
