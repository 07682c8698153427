/*
 * Coordinates account work (login, registration, social sign-in, password reset, profile edits,
 * avatar upload, review deletion, wishlist and promotion queries) by delegating to repositories
 * and mapping API models into domain entities. Most one-shot actions are wrapped in singleFlow, so
 * callers collect a Flow instead of calling a suspend function directly. Actions that change the
 * profile then fetch userId and call loadUserData to refresh the stored user. Auth state is
 * exposed by wrapping authRepository.profile() in ProfileAuthStateFlow and then AuthStateFlow.
 * Each layer converts every emitted value in turn.
 */
package restaurant.guru.domain

import com.facebook.login.LoginManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import restaurant.guru.data.Preferences
import restaurant.guru.data.remoteDataSource.cookie.PersistentCookieStore
import restaurant.guru.data.repository.AuthRepository
import restaurant.guru.data.repository.WishlistRepository
import restaurant.guru.domain.entity.AnswerReview
import restaurant.guru.domain.entity.ProfileAuthState
import restaurant.guru.domain.entity.RestaurantPromo
import restaurant.guru.domain.entity.User
import restaurant.guru.domain.entity.toRestaurantPager
import restaurant.guru.domain.entity.toUser
import restaurant.guru.domain.entity.favorite.WishListModel
import restaurant.guru.domain.mapper.favorite.WishListApiModelToWishModel
import restaurant.guru.domain.mapper.profile.ProfileApiToProfileMapper
import restaurant.guru.domain.mapper.review.ReviewAnswersApiToAnswerMapper
import restaurant.guru.location.data.LocationRepository
import restaurant.guru.utils.coroutines.singleFlow
import restaurant.guru.utils.social_auth.GoogleAuth

@Singleton
class AuthInteractor @Inject constructor(private val authRepository: AuthRepository,
                                         private val wishlistRepository: WishlistRepository,
                                         private val locationRepository: LocationRepository,
                                         internal val profileApiToProfileMapper: ProfileApiToProfileMapper,
                                         private val reviewAnswersApiToAnswerMapper: ReviewAnswersApiToAnswerMapper,
                                         private val wishListApiModelToWishModel: WishListApiModelToWishModel,
                                         private val preferences: Preferences,
                                         private val googleAuth: GoogleAuth,
                                         private val persistentCookieStore: PersistentCookieStore,
                                         private val fileToMultiPartParser: FileToMultiPartParser
                                         ) {

	/**
	 * Starts as Unknown; in this class only logoutLocal writes it, setting Unauthorized.
	 */
	private val userInfoFlow : MutableStateFlow<ProfileAuthState> = MutableStateFlow(ProfileAuthState.Unknown())

    // Facebook login is not offered for country id 24
    fun isFacebookAvailable() = preferences.countryId != 24L


	/**
	 * profile() is called at once, but its values are only converted when the returned flow is
	 * collected: ProfileResult becomes ProfileAuthState, which the mapper's fetchAuthState turns
	 * into AuthState.
	 */
	suspend fun subscribeOnAuthState() : Flow<AuthState> =
		AuthStateFlow(ProfileAuthStateFlow(authRepository.profile()), interactor = this)


	suspend fun loadProfile(){
		authRepository.profile()
	}

	/**
	 * Null when the repository holds no user; otherwise the stored user is mapped with toUser.
	 */
	fun user() : User? = authRepository.user()?.toUser()

	suspend fun login(
		email: String,
		password: String
	): Flow<Unit> = singleFlow {
		authRepository.login(
			email, password
		)
	}

	suspend fun register(
		name: String?,
		email: String?,
		password: String?
	): Flow<Unit> = singleFlow {
		authRepository.register(name, email, password)
	}

	/**
	 * The server logout runs first, so if it throws, logoutLocal is skipped and local session data
	 * stays in place.
	 */
	suspend fun logout(): Flow<Unit> = singleFlow {
		authRepository.logout()
		logoutLocal()
	}

	/**
	 * Clears only on-device state: the stored user, all cookies, the Google and Facebook sessions
	 * and the auth state. It is callable without a server request.
	 */
	fun logoutLocal(){
		preferences.removeUser()
		persistentCookieStore.removeAll()
		googleAuth.googleSignInClient.signOut()
		LoginManager.getInstance().logOut()
		userInfoFlow.value = ProfileAuthState.Unauthorized()
	}

	suspend fun socialAuth(
		socialToken: String,
		provider: String
	): Flow<Unit> = singleFlow{
        // first() waits for the current location info. The device location wins, and the
        // city-by-IP location is used only when it is null.
        val (lat, lon) =
            locationRepository.locationInfoFlow.first().let {
                it.location ?: it.cityByIpData.location
            }

        authRepository.socialAuth(
			socialToken = socialToken,
			provider = provider,
			lat = lat,
			lon = lon
		)
	}

	fun reset(
		email: String?,
		password: String?
	): Flow<Unit> = singleFlow {
		authRepository.reset(
			email, password
		)
	}

	/**
	 * Uses the same reset call as reset(), with a null email and the token passed as the third
	 * argument.
	 */
	fun resetByGmail(password: String, toke: String): Flow<Unit> = singleFlow {
		authRepository.reset(null, password, toke)
	}

	fun favorite(page: Int): Flow<WishListModel> =
		flow {
            val response =
                wishlistRepository.getWishlistAll(page = page).let { response ->
                    val pager = response.pager.toRestaurantPager()
                    val wishModels = response.wishlist.map {
                        wishListApiModelToWishModel(it)
                    }

                    // When the response has no count, the pager's found total is used instead:
                    // count null with found 42 gives 42.
                    WishListModel(pager = pager, models = wishModels, count = response.count ?: pager.found)
                }
			emit(response)
		}


	suspend fun promo(): List<RestaurantPromo> =
		wishlistRepository.getPromotionWishlistAll().map {
			// Every entry here comes from the wishlist, so inWishlist is always true.
			RestaurantPromo(
				placeId = it.restaurantId,
				id = it.id,
				title = it.name,
				description = it.description,
				image = it.image,
				price = it.off,
				inWishlist = true
			)
		}

	suspend fun editProfile(
		email: String? = null,
		name: String? = null,
		cityFromId: Int? = null,
		webSite: String? = null,
		about: String? = null,
		password: String? = null
	) {
		// The edit request is sent only for a full email+password pair, a name or a city. For
		// example, editProfile(about = "x") skips userEdit but still reloads user data below.
		if ((email != null && password != null) || name != null || cityFromId != null){
            authRepository.userEdit(email, password, name, cityFromId, webSite, about)
		}
		// Reloads the user data so the cached profile reflects the change.
		val userId = authRepository.userId()
		authRepository.loadUserData(userId)
	}

	suspend fun updateUserPhoto(
		uri: String
	){
		// The image is prepared as a multipart part under the field name "avatar".
		val file = fileToMultiPartParser.prepareImageFile(uri, "avatar")
		authRepository.uploadAvatar(file)
		val userId = authRepository.userId()
		authRepository.loadUserData(userId)
	}

	suspend fun userDeleteReview(id: Long): Flow<Unit> = singleFlow{
		// The review id is sent as a string under the "review_id" key, then the user data is
		// reloaded.
		authRepository.userDeleteItem(mapOf("review_id" to id.toString()))
		val userId = authRepository.userId()
		authRepository.loadUserData(userId)
	}

	fun addPromotionToWishlist(id: Long): Flow<List<Long>> = singleFlow {
		// Returns only the ids of the entries the repository returns after the add.
		wishlistRepository.addPromotionToWishlist(promotionId = id).map { it.id }
	}

	fun delPromotionToWishlist(id: Long): Flow<List<Long>> = singleFlow {
		wishlistRepository.delPromotionFromWishlist(promotionId = id).map { it.id }
	}

	suspend fun loadAnswers(parentId: Long, objectId: Long) : List<AnswerReview>{
		return reviewAnswersApiToAnswerMapper(authRepository.loadAnswers(parentId, objectId), objectId)
	}

	suspend fun removeAccount() {
        authRepository.removeAccount()
	}

    suspend fun fetchWishListCount(): Int {
        // Uses the repository's default page and treats a missing count as 0.
        return wishlistRepository.getWishlistAll().count ?: 0
    }

    fun subscribeOnPasswordReset() = authRepository.subscribeOnPasswordReset()
}
