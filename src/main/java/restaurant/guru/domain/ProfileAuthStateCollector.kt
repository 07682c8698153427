/*
 * Passes each ProfileResult on as a ProfileAuthState. Error keeps its error, Loaded becomes
 * Authorized with the loaded data, and Unloaded becomes a new Unknown instance.
 */
package restaurant.guru.domain

import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.data.model.profile.ProfileResult
import restaurant.guru.domain.entity.ProfileAuthState

class ProfileAuthStateCollector(private val collector: FlowCollector<ProfileAuthState>) :
	FlowCollector<ProfileResult> {
	override suspend fun emit(value: ProfileResult) {
		collector.emit(
			when (value) {
				is ProfileResult.Error -> ProfileAuthState.Error(value.error)
				is ProfileResult.Loaded -> ProfileAuthState.Authorized(value.data)
				ProfileResult.Unloaded -> ProfileAuthState.Unknown()
			}
		)
	}

}
