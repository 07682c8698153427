package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import restaurant.guru.presentation.base.CompositeEffect

/** EXTERNAL hands the url to an app outside this one (a browser) through the website effect. */
internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.openUrl(url: String, scope: CompositeEffect.ScopeWeb) {
    when (scope) {
        CompositeEffect.ScopeWeb.EXTERNAL -> openWebsite(url)
    }
}
