/*
 * Wraps the auth, user and comments API calls and keeps the signed-in user's profile in a shared
 * state flow. Login and social auth get a user id from the API, then loadUserData fetches that
 * user, publishes Loaded or Error into profileFlow and saves the user to preferences. profile()
 * starts that load on demand when a stored user exists but nothing is loaded yet, and logout
 * resets the flow to Unloaded. A successful password reset sends a signal on a channel that
 * subscribers read as a flow.
 */
package restaurant.guru.data.repository.impl

import android.annotation.SuppressLint
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.MultipartBody
import restaurant.guru.data.Preferences
import restaurant.guru.data.model.error.AppError
import restaurant.guru.data.model.error.AppException
import restaurant.guru.data.model.profile.ProfileResult
import restaurant.guru.data.model.reviews.AnswersApiModel
import restaurant.guru.data.remoteDataSource.api.AuthApi
import restaurant.guru.data.remoteDataSource.api.CommentsApi
import restaurant.guru.data.remoteDataSource.api.UserApi
import restaurant.guru.data.repository.AuthRepository

class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val userApi: UserApi,
    private val commentsApi: CommentsApi,
    private val preferences: Preferences,
) : AuthRepository {

    /**
     * Written by loadUserData and logout. It starts as Unloaded, which tells profile() that a
     * fetch is still needed.
     */
    private val profileFlow: MutableStateFlow<ProfileResult> =
        MutableStateFlow(ProfileResult.Unloaded)

    /**
     * Default Channel() has no buffer, so trySend in reset only delivers when a collector is
     * already waiting. With receiveAsFlow, each signal goes to a single collector.
     */
    private val isPasswordReset: Channel<Unit> = Channel()

    override suspend fun login(email: String, password: String) {
        val userId = authApi.authorize(
            email = email,
            password = password
        ).userId

        // A zero id counts as a failed login, so loadUserData never runs with 0 from this path.
        if (userId == 0L) throw IllegalStateException("Invalid data")
        loadUserData(userId)
    }

    override suspend fun register(
        name: String?,
        email: String?,
        password: String?
    ) = authApi.register(email, password, name)

    override suspend fun socialAuth(
        socialToken: String,
        provider: String,
        lat: Double?,
        lon: Double?,
    ) {
        val userId = authApi.socialAuth(
            socialToken = socialToken,
            provider = provider,
            geo = if (lat != null && lon != null) "$lat,$lon" else null,
            nocache = true
        ).userId
        loadUserData(userId)
    }

    /**
     * The !! inside runCatching turns a missing user into null, as it does for any exception from
     * preferences.
     */
    override fun user() = runCatching { preferences.getUser()!! }.getOrNull()

    override suspend fun logout() {
        authApi.logout()
        profileFlow.value = ProfileResult.Unloaded
    }

    override suspend fun verify(
        token: String,
        id: String
    ) {
        authApi.verify(token, id)
    }


    override suspend fun reset(
        email: String?,
        password: String?,
        token: String?,
    ) {
        val response = userApi.reset(email, password, token)
        val errors = response.errors ?: emptyList()
        // A success of 0 means failure. The first API error message is thrown, or an empty message
        // when errors is null or empty.
        if (response.success == 0) {
            if (errors.isNotEmpty()) {
                throw AppException(AppError.ApiError(errors.first()))
            } else {
                throw AppException(AppError.ApiError(""))
            }
        }
        isPasswordReset.trySend(Unit)
    }

    /**
     * Falls back to 0 when no user is stored or reading it fails.
     */
    override fun userId() = runCatching { preferences.getUser()?.id }.getOrNull() ?: 0L

    @SuppressLint("SuspiciousIndentation")
    override suspend fun profile(): StateFlow<ProfileResult> {
        // Loads only when the state is not Loaded and a stored user exists, so Unloaded or Error
        // states retry on every call. The same flow is returned, so callers see later updates.
        if (profileFlow.value !is ProfileResult.Loaded && user() != null)
            loadUserData(userId())

        return profileFlow
    }

    override suspend fun uploadAvatar(multiPart: MultipartBody.Part?) =
        userApi.uploadAvatar(multiPart).photoUrl

    override suspend fun userEdit(
        email: String?,
        password: String?,
        name: String?,
        cityFromId: Int?,
        webSite: String?,
        about: String?,
    ) {
        userApi.userEdit(
            email = email,
            password = password,
            name = name,
            cityFromId = cityFromId,
            about = about,
            website = webSite
        )
    }

    override suspend fun userDeleteItem(map: Map<String, String>) {
        userApi.userDeleteItem(map)
    }

    override suspend fun loadUserData(userId: Long) {
        // Fetch failures are not rethrown but stored as ProfileResult.Error, so login and
        // socialAuth return normally even when this fails. The user is saved to preferences only
        // on success.
        runCatching {
            userApi.user(
                userId = userId,
                tphotos = "w400",
                nocache = true
            )
        }.onFailure {
            profileFlow.value = ProfileResult.Error(it)
        }.onSuccess { model ->
            profileFlow.value = ProfileResult.Loaded(model)
            preferences.saveUser(model.user)
        }
    }

    override suspend fun removeAccount() {
        userApi.removeUserAccount()
    }

    override suspend fun loadAnswers(parentId: Long, objectId: Long): AnswersApiModel =
        commentsApi.loadAnswersForReview(objectId, parentId)

    override fun subscribeOnPasswordReset(): Flow<Unit> = isPasswordReset.receiveAsFlow()

}
