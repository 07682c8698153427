/*
 * Orbit store action that copies the name and id of a selected city into the profile info and
 * keeps the rest of the state.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew.store

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.searchCity.shared.OnCitySelectedEvent
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState
import restaurant.guru.utils.SharedEvent

internal suspend fun SimpleSyntax<ProfileEditNewState, CompositeEffect<*>>.obtainSharedEvent(sharedEvent: SharedEvent) {
    reduce {
        // The cast expects every event here to be an OnCitySelectedEvent, and any other
        // SharedEvent throws ClassCastException; after it, the smart cast lets the id line read
        // city without casting again.
        state.copy(
            info = state.info.copy(
                city = (sharedEvent as OnCitySelectedEvent).city.name,
                cityId = sharedEvent.city.id
            )
        )
    }
}
