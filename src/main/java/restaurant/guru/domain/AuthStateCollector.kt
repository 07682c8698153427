/*
 * Converts each ProfileAuthState into an AuthState through the interactor's
 * profileApiToProfileMapper.fetchAuthState, then passes it to the wrapped AuthState collector.
 */
package restaurant.guru.domain

import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.domain.entity.ProfileAuthState

class AuthStateCollector(
	private val collector : FlowCollector<AuthState>,
	private val interactor: AuthInteractor
) : FlowCollector<ProfileAuthState> {

	override suspend fun emit(value: ProfileAuthState) {
		collector.emit(interactor.profileApiToProfileMapper.fetchAuthState(value))
	}
}
