/*
 * Presents the profile email-editing screen: it gets its ProfileEditEmailStore view model through
 * the Hilt-aware Voyager factory, hides the bottom tab, and renders email and password from state,
 * with the store handling user actions. The Parcelable support writes one int and rebuilds an
 * empty screen, so a restored screen carries no state of its own.
 */
package restaurant.guru.presentation.screens.tab_profile.editEmail

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.hilt.VoyagerHiltViewModelFactories
import cafe.adriel.voyager.hilt.internal.getComponentActivity
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.tab_profile.editEmail.compose.ProfileEditEmailWidget
import restaurant.guru.presentation.screens.tab_profile.editEmail.state.ProfileEditEmailIntent
import restaurant.guru.presentation.screens.tab_profile.editEmail.state.ProfileEditEmailState
import restaurant.guru.presentation.screens.tab_profile.editEmail.store.ProfileEditEmailStore
import restaurant.guru.ui.ResourceContent

class ProfileEditEmailScreen :
    BaseScreen<ProfileEditEmailState, ProfileEditEmailStore>(),
    Parcelable {

    // Resolves the store through Voyager's Hilt view model factory, remembered per store class
    override val storeFactory: @Composable () -> ProfileEditEmailStore =
        {
            val context = LocalContext.current
            val owner = LocalLifecycleOwner.current
            val viewModelStoreOwner: ViewModelStoreOwner =
                checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
            remember(ProfileEditEmailStore::class) {
                // The lifecycle owner must implement HasDefaultViewModelProviderFactory, or
                // composition throws; its default factory and creation extras are used below.
                val factory = owner as? HasDefaultViewModelProviderFactory
                    ?: throw IllegalArgumentException("$owner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory")
                val viewModelStore = requireNotNull(viewModelStoreOwner.viewModelStore) {
                    "$viewModelStoreOwner is null or have a null viewModelStore"
                }
                // Wraps the default factory with the activity taken from the current context, so
                // Hilt can build the store.
                val voyagerHiltViewModelFactory =
                    VoyagerHiltViewModelFactories.getVoyagerFactory(
                        context.getComponentActivity(),
                        factory.defaultViewModelProviderFactory,
                    )

                // Bound to the owner's ViewModelStore, so later lookups for the same class return
                // the instance kept there.
                val viewModelProvider = ViewModelProvider(
                    viewModelStore,
                    voyagerHiltViewModelFactory,
                    factory.defaultViewModelCreationExtras,
                )

                viewModelProvider[ProfileEditEmailStore::class.java]
            }
        }

    @Composable
    override fun Compose() {
        // Set on every recomposition; nothing in this screen sets it back to true.
        isBottomTabVisible.value = false
        restaurant.guru.ui.ResourceContent(state.content) {
            // The cast requires the store to implement ProfileEditEmailIntent, so widget actions
            // are sent straight to the store.
            ProfileEditEmailWidget(
                email = state.email,
                password = state.password,
                intent = store as ProfileEditEmailIntent
            )
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The written 1 is read back and discarded by createFromParcel; no screen fields are
        // saved.
        dest.writeInt(1)
    }

    /**
     * Naming the companion CREATOR exposes it as the static creator that Android's Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<ProfileEditEmailScreen> {
        override fun createFromParcel(parcel: Parcel): ProfileEditEmailScreen {
            parcel.readInt()
            return ProfileEditEmailScreen()
        }

        override fun newArray(size: Int): Array<ProfileEditEmailScreen?> {
            return arrayOfNulls(size)
        }
    }
}
