/*
 * Orbit MVI store for the profile tab. It follows the auth state stream from AuthInteractor, maps
 * each emission to a screen state and marks content loaded. Profile clicks become navigation side
 * effects or dialog flags in ProfileStoreState. Logout and account removal go through the
 * interactor, and the retry counter decides whether a later auth error logs the user out or shows
 * an error.
 */
package restaurant.guru.presentation.screens.tab_profile.main.store

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.data.model.error.AppError
import restaurant.guru.data.model.error.AppException
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.domain.AuthState
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.login.LoginScreen
import restaurant.guru.presentation.screens.notification.category.NotificationCategoryScreen
import restaurant.guru.presentation.screens.tab_profile.detail.ProfileDetailScreen
import restaurant.guru.presentation.screens.tab_profile.editNew.ProfileEditNewScreen
import restaurant.guru.presentation.screens.tab_profile.favorites.ProfileFavoritesScreen
import restaurant.guru.presentation.screens.tab_profile.main.compose.ProfileWidgetIntent
import restaurant.guru.presentation.screens.tab_profile.main.state.ProfileStoreState
import restaurant.guru.presentation.screens.tab_profile.specialOffers.ProfileSpecialOffersScreen
import restaurant.guru.presentation.screens.tabs.shared.PreviewStub
import restaurant.guru.presentation.utils.loadAsResource

class ProfileStore @Inject constructor(
  private val authInteractor: AuthInteractor,
) : BaseStore<ProfileStoreState>(), ProfileWidgetIntent {

  /**
   * Raised only by loadUserDataAgain and never reset here, so after one reload request every later
   * AuthError leads to logout.
   */
  private var retry = 0

  init {
    postSharedEvent(PreviewStub.HidePreviewStub)
    intent {
      // collectLatest cancels unfinished handling of an auth state when a newer one arrives.
      authInteractor
        .subscribeOnAuthState()
        .collectLatest { authState ->
          val screenState: ProfileState = when (authState) {
            is AuthState.Error -> {
              // an auth error after a retry ends the session and keeps the current screen
              if ((authState.message as? AppException)?.appError is AppError.AuthError && retry >= 1) {
                // logout starts its own intent, so the reduce below keeps the current screenState
                // until logout changes the state.
                logout()
                state.screenState
              } else {
                ProfileState.Error(authState.message)
              }
            }

            AuthState.NoProfile -> {
              // NoProfile does two things: it navigates to the login screen and sets the Login
              // screen state.
              login()
              ProfileState.Login
            }

            is AuthState.YesProfile -> ProfileState.User(authState.profile)
          }
          // Every emission sets content to Loaded, including errors, which ends the Loading set by
          // loadUserDataAgain.
          reduce { state.copy(content = Resource.Loaded(Unit), screenState = screenState) }
        }
    }
  }

  override val initialState: ProfileStoreState get() = ProfileStoreState.INITIAL

  fun login() {
    intent {
      postSideEffect(CompositeEffect.Navigate(LoginScreen))
    }
  }


  override fun onEditClick() {
    intent {
      postSideEffect(CompositeEffect.Navigate(ProfileEditNewScreen()))
    }
  }

  override fun onFavoriteClick() {
    intent {
      postSideEffect(CompositeEffect.Navigate(ProfileFavoritesScreen()))
    }
  }

  override fun onReviewsClick() {
    intent {
      postSideEffect(CompositeEffect.Navigate(ProfileDetailScreen()))
    }
  }

  override fun onCollectionsClick() {

  }

  override fun onPromoClick() {
    intent {
      postSideEffect(CompositeEffect.Navigate(ProfileSpecialOffersScreen()))
    }
  }

  override fun onNotificationClick() {
    intent { postSideEffect(CompositeEffect.Navigate(NotificationCategoryScreen())) }
  }

  fun dismissLogoutDialog() {
    intent {
      reduce { state.copy(isLogoutDialogVisible = false) }
    }
  }

  override fun onLogoutClick() {
    intent {
      reduce { state.copy(isLogoutDialogVisible = true) }
    }
  }

  fun logout() {
    intent {
      // The dialog is hidden before the request starts, so confirming closes it even if logout
      // then fails.
      reduce { state.copy(isLogoutDialogVisible = false) }

      // Loading and Error results are written into content. Loaded leaves content as it is and
      // sets wishListCount to -1.
      loadAsResource(authInteractor.logout(), {}) { _, resource ->
        when (resource) {
          is Resource.Loading -> state.copy(content = resource)
          is Resource.Loaded -> state.copy(wishListCount = -1)
          is Resource.Error -> state.copy(content = resource)
        }
      }
    }
  }

  fun dismissRemoveAccountDialog() {
    intent {
      reduce { state.copy(isRemoveAccountDialogVisible = false) }
    }
  }

  override fun onRemoveAccountClick() {
    intent {
      reduce { state.copy(isRemoveAccountDialogVisible = true) }
    }
  }

  fun removeAccount() {
    // data delete and logout; failures are ignored
    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
      authInteractor.removeAccount()
      // This runs only after removeAccount returns, so local logout follows the remote removal.
      intent {
        authInteractor.logoutLocal()
        postSideEffect(CompositeEffect.SwitchBottomTab(BottomTab.TAB_HOME))
      }
    }
  }


  override fun onDismissOfferNotificationDialog() {
    // Changes the value holder inside the current state directly, without a reduce.
    state.isOfferNotificationDialogVisible.value = false
  }

  fun onCloseDialog() {
    intent {
      reduce { state.copy(dialog = ProfileDialogs.None) }
    }
  }

  fun loadUserDataAgain() {
    // Incremented before the intent, so a failure from this reload already counts as a retry when
    // the init collector handles it. For example, the first call makes retry 1, so an AuthError
    // after it triggers logout.
    retry++
    intent {
      reduce { state.copy(content = Resource.Loading) }
      // Its return value is unused; the screen leaves Loading only when the auth state collector
      // next reduces.
      authInteractor.loadProfile()
    }
  }

  fun updateWishListCount() {
    intent {
      // Both counts are fetched one after the other and written in a single reduce.
      val count = authInteractor.fetchWishListCount()
      val promoCount = authInteractor.promo().size
      reduce {
        state.copy(
          wishListCount = count,
          promotionsCount = promoCount
        )
      }
    }
  }

}
