/*
 * Turns the repository's profile results into domain profiles, and gives one-shot reads of the
 * user's email and cached user. Only loaded results reach the mapper; the rest are dropped.
 */
package restaurant.guru.domain

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import restaurant.guru.data.model.profile.ProfileResult
import restaurant.guru.data.repository.AuthRepository
import restaurant.guru.domain.entity.Profile
import restaurant.guru.domain.entity.ProfileAuthState
import restaurant.guru.domain.entity.User
import restaurant.guru.domain.entity.toUser
import restaurant.guru.domain.mapper.profile.ProfileApiToProfileMapper

class ProfileInteractor @Inject constructor(
    private val authRepository: AuthRepository,
    private val profileApiToProfileMapper: ProfileApiToProfileMapper
) {

    suspend fun subscribeOnProfileState(): Flow<Profile> {
        return authRepository.profile()
            .map { profileResult ->
                if (profileResult is ProfileResult.Loaded)
                    ProfileAuthState.Authorized(
                        model = profileResult.data
                    )
                else {
                    // Any result other than Loaded becomes Unknown, which the following
                    // filterIsInstance discards, so collectors get emissions only for loaded
                    // profiles.
                    ProfileAuthState.Unknown()
                }
            }
            .filterIsInstance<ProfileAuthState.Authorized>()
            .map {
                profileApiToProfileMapper(
                    data = it.model
                )
            }
    }

    suspend fun fetchUserEmail(): String {
        // Reads the current value once instead of collecting, and returns an empty string when the
        // profile isn't loaded or any field on the path is null.
        return (authRepository.profile().value as? ProfileResult.Loaded)
            ?.data
            ?.user
            ?.email
            ?: ""
    }

    fun fetchCachedProfileData(): User? {
        return authRepository.user()?.toUser()
    }
}
