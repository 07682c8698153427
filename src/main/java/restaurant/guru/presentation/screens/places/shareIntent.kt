/*
 * Wraps a share link in an intent built by createShareIntent and posts it as a side effect; the
 * state is not touched.
 */
package restaurant.guru.presentation.screens.places

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.state.PlacesStoreState
import restaurant.guru.utils.branch.createShareIntent

@JvmName("shareIntent")
internal suspend fun SimpleSyntax<PlacesStoreState, CompositeEffect<*>>.shareIntent(link: String) {
    // isChooser is set to true, so the effect tells its handler to show the intent through a
    // chooser.
    postSideEffect(
        sideEffect = CompositeEffect.IntentEffect(
            intent = createShareIntent(link),
            isChooser = true
        )
    )
}
