/*
 * A cold Flow of AuthState. On every collect it collects the upstream ProfileAuthState flow
 * through an AuthStateCollector, which converts each value.
 */
package restaurant.guru.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.domain.entity.ProfileAuthState

class AuthStateFlow(private val upstream: Flow<ProfileAuthState>,
					private val interactor: AuthInteractor
) : Flow<AuthState> {
	override suspend fun collect(collector: FlowCollector<AuthState>) {
		upstream.collect(AuthStateCollector(collector, interactor))
	}
}
