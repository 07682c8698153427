/*
 * Shows a user's profile as one scrolling list: toolbar, header, divider, photos, a reviews
 * header, one preview per review and a bottom spacer, all drawn only through ResourceContent for
 * state.resource. Every click and child composable talks to the same store, which the screen gets
 * from storeFactory and which also serves as the intent for the children. A yes/no dialog appears
 * over the list while state.isRemoveReviewVisible is true. The screen is Parcelable, but its
 * parcel carries only one int and no profile data.
 */
package restaurant.guru.presentation.screens.tab_profile.detail

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.hilt.getViewModel
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.common.review.ProfileRestaurantReviewPreview
import restaurant.guru.presentation.screens.tab_profile.detail.compose.ProfileHeader
import restaurant.guru.presentation.screens.tab_profile.detail.compose.ProfilePhotos
import restaurant.guru.presentation.screens.tab_profile.detail.compose.ProfileReviewsHeader
import restaurant.guru.presentation.screens.tab_profile.detail.state.ProfileDetailState
import restaurant.guru.presentation.screens.tab_profile.detail.store.ProfileDetailStore
import restaurant.guru.ui.IosDialogWithTwoButtons
import restaurant.guru.ui.ResourceContent
import restaurant.guru.ui.toolbar.Toolbar
import unnamed.ArrowBack32
import unnamed.Edit32

class ProfileDetailScreen() : BaseScreen<ProfileDetailState, ProfileDetailStore>(), Parcelable {

    /**
     * Reads back the single int that writeToParcel wrote and discards it, so a restored screen
     * starts out the same as a new ProfileDetailScreen().
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    /**
     * Each read returns a lambda that resolves the store through Voyager's Hilt getViewModel, so
     * it can only be called inside composition.
     */
    override val storeFactory: @Composable () -> ProfileDetailStore
        get() = { getViewModel<ProfileDetailStore>() }

    @Composable
    override fun Compose(){

        // This is set on every recomposition, so the bottom tabs stay hidden for as long as this
        // screen is composed.
        isBottomTabVisible.value = false

        ResourceContent(state.resource) {
            LazyColumn(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
                item(content = {
                    Toolbar(
                        title = stringResource(R.string.tab_profile),
                        leftIcon = ArrowBack32,
                        rightIcon = Edit32,
                        onLeftClick = { store.onBackClick() },
                        onRightClick = { store.onEditCLick() }
                    )
                })
                item(content = {
                    ProfileHeader(
                        intent = store,
                        info = state.headerInfo
                    )
                })
                item { PlaceHeaderDivider() }
                item { ProfilePhotos(intent = store, photos = state.photos) }
                item { ProfileReviewsHeader(intent = store, reviews = state.reviews)
                }
                // Adds one preview row for each review in state.reviews, so an empty list adds no
                // rows but ProfileReviewsHeader is still shown.
                items(state.reviews){
                    ProfileRestaurantReviewPreview(intent = store, info = it)
                }
                item(content = {
                    Spacer(modifier = Modifier.height(16.dp))
                })
            }

            // The dialog sits after the LazyColumn in the same content, so it draws over the list.
            // Yes confirms the deletion through onApplyDeleteReviewClick and No dismisses it
            // through onCancelDeleteReview.
            if (state.isRemoveReviewVisible) {
                IosDialogWithTwoButtons(
                    message = stringResource(R.string.profile_remove_review_title),
                    leftButtonTitle = stringResource(R.string.yes),
                    rightButtonTitle = stringResource(R.string.no),
                    onLeftButtonClick = store::onApplyDeleteReviewClick,
                    onRightButtonClick = store::onCancelDeleteReview
                )
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write must match the readInt in the parcel constructor, one int each way, or
        // reading the parcel goes out of step.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable mechanism finds the creator through a static field named CREATOR, which
     * this named companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<ProfileDetailScreen> {
        override fun createFromParcel(parcel: Parcel): ProfileDetailScreen {
            return ProfileDetailScreen(parcel)
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<ProfileDetailScreen?> {
            return arrayOfNulls(size)
        }
    }
}
