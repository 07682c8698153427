/*
 * Declares account operations: login, registration, social sign-in, password reset, verification,
 * editing, avatar upload and removal, plus loading profile data and answers. user(), userId() and
 * subscribeOnPasswordReset() do not suspend, and the last returns a Flow of Unit signals.
 * profile() returns a StateFlow of ProfileResult, so callers observe the current profile instead
 * of getting a one-shot value.
 */
package restaurant.guru.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.MultipartBody
import restaurant.guru.data.model.UserProfileApiModel
import restaurant.guru.data.model.UserSignUpResponse
import restaurant.guru.data.model.profile.ProfileResult
import restaurant.guru.data.model.reviews.AnswersApiModel

interface AuthRepository {

    suspend fun login(email: String, password: String)

    suspend fun removeAccount()

    /**
     * token defaults to null, so a call can pass only email and password.
     */
    suspend fun reset(email: String?, password: String?, token: String? = null)

    suspend fun logout()

    suspend fun register(name: String?, email: String?, password: String?): UserSignUpResponse

    suspend fun socialAuth(socialToken: String, provider: String, lat: Double?, lon: Double?)

    /**
     * webSite and about default to null.
     */
    suspend fun userEdit(email: String?, password: String?, name: String?, cityFromId: Int?, webSite: String? = null, about: String? = null)

    suspend fun verify(token: String, id: String)

    suspend fun profile(): StateFlow<ProfileResult>

    suspend fun loadUserData(userId: Long)

    suspend fun loadAnswers(parentId: Long, objectId: Long): AnswersApiModel

    fun subscribeOnPasswordReset(): Flow<Unit>

    fun user(): UserProfileApiModel?

    fun userId(): Long

    suspend fun uploadAvatar(multiPart: MultipartBody.Part?): String

    suspend fun userDeleteItem(map: Map<String, String>)

}
