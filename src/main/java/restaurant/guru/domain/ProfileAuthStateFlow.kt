/*
 * A cold Flow wrapper: each collect runs the source ProfileResult flow through a
 * ProfileAuthStateCollector, emitting ProfileAuthState values.
 */
package restaurant.guru.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.data.model.profile.ProfileResult
import restaurant.guru.domain.entity.ProfileAuthState

class ProfileAuthStateFlow(private val flow : Flow<ProfileResult>) : Flow<ProfileAuthState> {
	override suspend fun collect(collector: FlowCollector<ProfileAuthState>) {
		flow.collect(ProfileAuthStateCollector(collector))
	}
}
