/*
 * Builds the profile-edit screen from the store's state and forwards every button, toolbar and
 * dialog action to the store. The store answers photo requests with effects: handleCustomEffects
 * turns them into a storage-permission request or an image picker. It uses launchers that Compose
 * registers, so Compose must run before any such effect is handled. Permission results and picked
 * image URIs go back to the store. The screen has no fields to save, so its Parcelable methods
 * only write and read one int.
 */
package restaurant.guru.presentation.screens.tab_profile.editNew

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import cafe.adriel.voyager.hilt.getViewModel
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.tab_profile.AddProfilePhotoEffects
import restaurant.guru.presentation.screens.tab_profile.editNew.compose.EditAccount
import restaurant.guru.presentation.screens.tab_profile.editNew.state.ProfileEditNewState
import restaurant.guru.presentation.screens.tab_profile.editNew.store.ProfileEditNewStore
import restaurant.guru.ui.IosDialogWithTwoButtons
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.dialog.DialogWithoutButtons
import restaurant.guru.ui.dialog.NewDialogWithButtons
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.typography
import restaurant.guru.ui.toolbar.Toolbar
import restaurant.guru.utils.PermissionsProvider
import restaurant.guru.utils.keyboard.keyboardOffsetByBottomNavPadding
import unnamed.close

class ProfileEditNewScreen : BaseScreen<ProfileEditNewState, ProfileEditNewStore>() {

    /**
     * Returns a composable lambda, so the store is fetched through Hilt inside composition and not
     * when the screen object is built.
     */
    override val storeFactory: @Composable () -> ProfileEditNewStore
        get() = { getViewModel<ProfileEditNewStore>() }

    /**
     * Assigned on every composition. rememberLauncherForActivityResult keeps one registered
     * launcher across recompositions, and its result maps each permission to whether it was
     * granted.
     */
    private lateinit var getPermission: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>
    private val permissionProvider = PermissionsProvider()

    /**
     * Uses the GetContent contract: the input is a MIME type and the result is a Uri, which is
     * null when the user leaves the picker without choosing.
     */
    private lateinit var galleryLauncher: ManagedActivityResultLauncher<String, Uri?>

    @Composable
    override fun Compose() {
        // Set on every composition, so the bottom tabs stay hidden while this screen is shown.
        isBottomTabVisible.value = false
        getPermission = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { store.onPermissionResult(it) }

        val keyboardOffset = keyboardOffsetByBottomNavPadding()

        galleryLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.GetContent(),
            onResult = { uri ->
                uri?.let { store.onFilePickedFromStorage(it) }
            },
        )

        ResourceContentV2(
            resource = state.resource,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding(),
            ) {
                Toolbar(
                    title = stringResource(id = R.string.profile_edit),
                    leftIcon = close,
                    onLeftClick = { store.onBackClick() },
                )

                EditAccount(
                    info = state.info,
                    intent = store,
                )
            }

            // The align call shows this block sits in a box scope and overlays the bottom of the
            // form. The offset lambda reads keyboardOffset, so with an intValue of 300 the buttons
            // move up 300 px above the keyboard.
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = MaterialTheme.dimens.dp16)
                    .offset { IntOffset(x = 0, y = -keyboardOffset.intValue) }
                    .navigationBarsPadding(),
            ) {
                SecondaryButtonNormal(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(R.string.profile_edit_button_save),
                    onClick = { store.onSaveClick() },
                )

                SpacerHeight(height = MaterialTheme.dimens.dp8)

                // Order of modifiers matters: clip comes before clickable so the ripple keeps the
                // rounded shape. The vertical padding comes after clickable, so those 8dp are part
                // of the tap target.
                Text(
                    text = stringResource(R.string.remove_account_button_title),
                    textAlign = TextAlign.Center,
                    color = grey_65,
                    style = typography.bodySmediumRoboto,
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.dimens.dp16)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(MaterialTheme.dimens.dp16))
                        .clickable(
                            onClick = { store.onRemoveAccountClick() },
                        )
                        .padding(vertical = MaterialTheme.dimens.dp8),
                )

                SpacerHeight(height = MaterialTheme.dimens.dp20)
            }

            // Composed only while the flag is set; closing it goes through the store, which owns
            // the flag.
            if (state.isEditSaveDialogVisible) {
                DialogWithoutButtons(
                    stringResource(R.string.edit_profile_success),
                    icon = R.drawable.ic_success,
                    onClose = store::onCloseEditSaveSuccess,
                )
            }

            // Unlike the other dialogs, this one takes its visibility flag as a parameter and is
            // always composed. The left button discards changes and the trailing lambda saves
            // them.
            NewDialogWithButtons(
                stringResource(R.string.profile_edit_dialog_exit_message),
                stringResource(R.string.profile_edit_dialog_exit),
                stringResource(R.string.profile_edit_button_save),
                state.isNotSaveDialogVisible,
                onLeftButtonClick = {
                    store.onApplyNotSave()
                },
                { store.onSaveChangesClick() }
            )
            // The left "yes" button deletes the account; "no" only asks the store to hide the
            // dialog.
            if (state.isRemoveAccountDialogVisible) {
                IosDialogWithTwoButtons(
                    message = stringResource(R.string.profile_remove_account_dialog),
                    leftButtonTitle = stringResource(R.string.yes),
                    rightButtonTitle = stringResource(R.string.no),
                    onLeftButtonClick = store::removeAccount,
                    onRightButtonClick = store::dismissRemoveAccountDialog
                )
            }
        }
    }

    override fun handleCustomEffects(effect: Any) {
        // A safe cast, so effects of any other type become null and are ignored by the null
        // branch.
        when (effect as? AddProfilePhotoEffects) {
            AddProfilePhotoEffects.OnPermissionRequest -> {
                // Throws if Compose has not yet assigned the lateinit launcher.
                getPermission.launch(permissionProvider.getStoragePermissions())
            }
            AddProfilePhotoEffects.OpenFilePicker -> {
                galleryLauncher.launch("image/*")
            }
            null -> Unit // do nothing
        }
    }


    /**
     * Each parcel yields a fresh screen. The int read here is the one writeToParcel writes, and it
     * is discarded.
     */
    companion object CREATOR : Parcelable.Creator<ProfileEditNewScreen> {
        override fun createFromParcel(parcel: Parcel): ProfileEditNewScreen {
            parcel.readInt()
            return ProfileEditNewScreen()
        }

        override fun newArray(size: Int): Array<ProfileEditNewScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Pairs with the readInt in createFromParcel; changing one without the other would
        // misalign the parcel.
        parcel.writeInt(1)
    }

}
