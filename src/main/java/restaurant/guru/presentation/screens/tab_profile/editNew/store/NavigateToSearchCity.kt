/*
 * Emits a one-off navigation side effect toward SearchCityScreen from the profile-edit store, and
 * leaves ProfileEditNewState unchanged.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchCity.SearchCityScreen
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState

/**
 * SearchCityScreen is passed as a value rather than constructed, so no arguments travel with this
 * navigation.
 */
internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.navigateToSearchCity() =
    postSideEffect(
        CompositeEffect.Navigate(
            SearchCityScreen
        )
    )
