/*
 * Shows the user's favorite places as a Voyager screen. A Hilt view model supplies the store, and
 * the store's state feeds a resource wrapper that draws the favorites widget. The screen writes
 * itself to a parcel as a single marker value.
 */
package restaurant.guru.presentation.screens.tab_profile.favorites

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.hilt.getViewModel

import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.tab_profile.favorites.compose.ProfileFavoriteWidget
import restaurant.guru.presentation.screens.tab_profile.favorites.state.ProfileFavoriteState
import restaurant.guru.presentation.screens.tab_profile.favorites.store.ProfileFavoriteStore
import restaurant.guru.ui.ResourceContent

class ProfileFavoritesScreen : BaseScreen<ProfileFavoriteState, ProfileFavoriteStore>() {

    /**
     * Each access returns a new lambda, and getViewModel resolves the store inside composition.
     */
    override val storeFactory: @Composable () -> ProfileFavoriteStore
        get() = {
            getViewModel<ProfileFavoriteStore>()
        }

    @Composable
    override fun Compose() {
        // This runs on every recomposition, so the bottom tabs stay hidden while this screen is
        // shown.
        isBottomTabVisible.value = false
        ResourceContent(
            resource = state.content,
            onRepeat = {}
        ) {
            ProfileFavoriteWidget(
                places = state.places,
                count = state.count,
                intent = store,
                onBackClick = { store.onBackClick() }
            )
        }

    }

    // region Parcelize
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The screen has no fields, so it writes only this one int, which createFromParcel reads
        // back.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ProfileFavoritesScreen> {

        override fun createFromParcel(parcel: Parcel): ProfileFavoritesScreen {
            // Reads the marker int so that the parcel's read position matches what writeToParcel
            // wrote.
            parcel.readInt()
            return ProfileFavoritesScreen()
        }

        override fun newArray(size: Int): Array<ProfileFavoritesScreen?> = arrayOfNulls(size)
    }

    //endregion
}
