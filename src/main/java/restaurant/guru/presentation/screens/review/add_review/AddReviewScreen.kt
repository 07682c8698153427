/*
 * Renders the add or edit review screen from the store's state and forwards every input, such as
 * text, rating, photo removal and send, back to the store. The store answers photo actions with
 * effects, which this screen turns into a storage permission request or a multi-image picker. Both
 * launchers are created in Compose and kept in lateinit fields, so effects can only be handled
 * after the first composition. The screen is Parcelable by writing only its incoming params as a
 * Serializable, and CREATOR rebuilds it from them.
 */
package restaurant.guru.presentation.screens.review.add_review

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import restaurant.guru.ui.theme.bodyXlmediumAkrobat
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.hilt.getViewModel
import restaurant.guru.presentation.base.AddPhotoEffect
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.review.add_review.compose.AddReviewWidget
import restaurant.guru.presentation.screens.review.add_review.models.AddReviewIncoming
import restaurant.guru.ui.ResourceContent
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.PermissionsProvider

/**
 * @param incoming [AddReviewIncoming] contains all necessary params
 */
data class AddReviewScreen(
    val incoming: AddReviewIncoming
) : BaseScreen<AddReviewStoreState, AddReviewStore>() {

    /**
     * The key embeds the string form of incoming, so screens opened with different params get
     * different keys.
     */
    override val key: String
        get() = "AddReviewScreen $incoming"

    /**
     * Assigned on every composition in Compose; launching before the first composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getPermission: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
    private lateinit var galleryLauncher: ManagedActivityResultLauncher<String, List<Uri>>
    /**
     * Supplies the permission names passed to the permission launcher when the store emits a
     * permission request.
     */
    private val permissionProvider = PermissionsProvider()

    // The store is built by its Hilt factory from the incoming params.
    override val storeFactory: @Composable () -> AddReviewStore
        get() = {
            getViewModel<AddReviewStore, AddReviewStore.Factory> { factory -> factory.create(incoming) }
        }

    @Composable
    override fun Compose() {
        // Set on every composition, so the bottom tab stays hidden while this screen is shown.
        isBottomTabVisible.value = false

        // The result maps each requested permission to whether it was granted; the store decides
        // whether to emit OpenFilePicker next.
        getPermission = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { store.onPermissionResult(it) }
        // GetMultipleContents gives an empty list when the user cancels, and that list still
        // reaches the store.
        galleryLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.GetMultipleContents(),
        ) { uris -> store.onFilePickedFromStorage(uris) }

        // state.content decides whether ResourceContent shows this form or its own loading or
        // error content.
        val resource = state.content

        // The repeat action goes back rather than reloading the content.
        ResourceContent(
            resource = resource,
            onRepeat = { store.onBackClick() },
        ) {
            // verticalScroll with imePadding keeps the lower fields and the send button reachable
            // while the keyboard is open.
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxSize()
                    .background(color = lightsWhite)
                    .verticalScroll(rememberScrollState())
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(53.dp)
                        .background(color = color208),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The only back control in this header, routed through the store like the
                    // repeat action.
                    Image(
                        modifier = Modifier
                            .padding(start = MaterialTheme.dimens.dp16)
                            .clickable { store.onBackClick() },
                        painter = painterResource(restaurant.guru.R.drawable.ic_back_red),
                        contentDescription = null,
                    )
                    // The title resource comes from the action type and takes state.title as its
                    // format argument; weight(1f) gives it the width left after the back icon, cut
                    // to one ellipsized line.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = MaterialTheme.dimens.dp16),
                        text = stringResource(
                            id = state.reviewActionType.titleRes,
                            state.title,
                        ),
                        color = darkGrey,
                        style = MaterialTheme.typography.bodyXlmediumAkrobat,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The widget holds no state of its own: each edit goes to the store and comes back
                // through state. rating is turned into a Float for the widget, and hideFields
                // follows state.edit.
                AddReviewWidget(
                    showRating = state.isRatingEnable,
                    name = state.name,
                    email = state.email,
                    message = state.message,
                    value = state.mixCommentSize,
                    onNewLine = { store.onNewLineInput() },
                    reviewActionType = state.reviewActionType,
                    onNameChange = { store.onNameChange(it) },
                    onEmailChange = { store.onEmailChange(it) },
                    onMessageChange = { store.onMessageChange(it) },
                    supportColor = state.supportColor,
                    photos = state.photos,
                    rating = state.rating.toFloat(),
                    hideFields = state.edit,
                    onDelPhoto = { store.onDelPhoto(it) },
                    onPickPhotoClick = { store.onPickPhotoClick() },
                    onRatingChange = { store.onRatingChange(it) }
                )
                Spacer(modifier = Modifier.weight(1f))
                // Sending goes through onUpdateComment, whichever action type is shown.
                SecondaryButtonNormal(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.dimens.dp16),
                    onClick = { store.onUpdateComment() },
                    text = stringResource(restaurant.guru.R.string.send),
                )
            }
        }
    }

    /**
     * Effects that are not AddPhotoEffect (or are other AddPhotoEffect kinds) are ignored here. The store first asks for storage
     * permissions, and picking files is a separate effect.
     */
    override fun handleCustomEffects(effect: Any) = when (effect as? AddPhotoEffect) {
        // The safe cast yields null for any effect that is not an AddPhotoEffect, so those effects
        // are ignored.
        null -> Unit
        AddPhotoEffect.OnPermissionRequest ->
            getPermission.launch(permissionProvider.getStoragePermissions())
        // The MIME filter limits the picker to images of any subtype.
        AddPhotoEffect.OpenFilePicker ->
            galleryLauncher.launch("image/*")
        else -> Unit
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Only incoming is written; the launchers and the permission provider are rebuilt after
     * restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit =
        parcel.writeSerializable(incoming)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddReviewScreen> {

            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): AddReviewScreen {
                // Reads the single Serializable written by writeToParcel; the cast throws
                // ClassCastException if the parcel holds anything else.
                val data = parcel.readSerializable() as AddReviewIncoming
                return AddReviewScreen(data)
            }

            // Required by Parcelable.Creator; returns an array of the given size filled with
            // nulls.
            override fun newArray(size: Int): Array<AddReviewScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
