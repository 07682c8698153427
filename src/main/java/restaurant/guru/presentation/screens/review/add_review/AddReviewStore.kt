/*
 * Backs the add, edit and reply review form as an Orbit store. Creation fills the state from the
 * incoming arguments and the signed-in user. The field handlers then keep that state up to date. A
 * submit first runs checkAll, which both writes error messages and gates the call. Only then does
 * it send the review. On success it posts a shared UpdateComments event and navigates up. Adding a
 * photo runs in order: a permission request effect, onPermissionResult, a file picker effect, then
 * onFilePickedFromStorage.
 */
package restaurant.guru.presentation.screens.review.add_review

import android.net.Uri
import android.util.Patterns
import androidx.compose.ui.text.input.TextFieldValue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.domain.ReviewInteractor
import restaurant.guru.domain.entity.Photo
import restaurant.guru.presentation.base.AddPhotoEffect
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.restaurant.shared.UpdateComments
import restaurant.guru.presentation.screens.review.add_review.models.AddReviewIncoming
import restaurant.guru.presentation.screens.review.add_review.models.ReviewActionType
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.ui.textfields.TextFieldState
import restaurant.guru.ui.theme.getColor204
import restaurant.guru.ui.theme.getColor206
import restaurant.guru.utils.isStartHttps
import restaurant.guru.utils.resources.ResourceProvider
import timber.log.Timber

/**
 * The incoming arguments are not injected from the graph but passed through Factory.create, so
 * each screen instance gets its own store bound to one review target.
 */
class AddReviewStore @AssistedInject constructor(
    private val reviewInteractor: ReviewInteractor,
    private val authInteractor: AuthInteractor,
    val resourceProvider: ResourceProvider,
    @Assisted private val incoming: AddReviewIncoming
) : BaseStore<AddReviewStoreState>() {

    init {
        // Runs once per store, so the form is prefilled a single time and later typing is never
        // overwritten by the user lookup.
        intent {
            val user = authInteractor.user()
            reduce {
                // The name prefers the review's own author, then the signed-in user's name, then
                // an empty string. With author null and user name "Ann", the field starts as
                // "Ann".
                state.copy(
                    content = Resource.Loaded(Unit),
                    title = incoming.title,
                    name = TextFieldState(incoming.author ?: user?.name ?: ""),
                    email = TextFieldState(user?.email ?: ""),
                    message = TextFieldState(incoming.content),
                    mixCommentSize = if (incoming.parentId != null) MIN_COMMENT_ANSWER_SIZE else MIN_COMMENT_SIZE,
                    photos = incoming.photos,
                    rating = when (val score = incoming.score) {
                        // A missing score starts the rating bar at zero rather than leaving it
                        // unset.
                        null -> 0
                        else -> score
                    },
                    edit = incoming.content.isNotBlank(),
                    isRatingEnable = checkIsRatingEnable(),
                    reviewActionType = when {
                        // The reply check comes first, so an incoming value carrying both parentId
                        // and cid is treated as a reply, not an edit.
                        incoming.parentId != null -> ReviewActionType.ReplyReview
                        incoming.cid != null -> ReviewActionType.EditReview
                        else -> ReviewActionType.AddReview
                    }
                )
            }
        }
    }

    override val initialState: AddReviewStoreState get() = AddReviewStoreState.INITIAL

    fun onUpdateComment() {
        // checkAll reads the current state synchronously and returns false when any field fails,
        // so nothing is sent while errors are shown.
        if (!checkAll()) {
            return
        }
        intent {
            // Photos whose uri starts with https are left out of files. Only locally picked images
            // are uploaded, and ones already stored remotely are not sent again.
            val flow = reviewInteractor.review(
                objectType = incoming.objectType.objectType,
                name = state.name.text,
                email = state.email.text,
                rating = state.rating,
                content = state.message.text,
                objectId = incoming.objectId,
                langId = 1,
                parentId = incoming.parentId,
                reply = incoming.replyId,
                cid = incoming.cid,
                files = state.photos.mapNotNull { photo ->
                    return@mapNotNull if (photo.uri.isStartHttps()) { null } else { photo.uri } })

            // The last lambda turns each emitted resource into the next state. Loading and Error
            // are stored in content so the screen can show them.
            loadAsResource(flow, { any -> any },
                { _, resource ->
                    when (resource) {
                        is Resource.Loading -> state.copy(content = resource)
                        is Resource.Loaded<*> -> {
                            // The parentId travels with the event so listeners can refresh the
                            // right comment thread. The state is then returned unchanged because
                            // the screen is being left.
                            postSharedEvent(UpdateComments(incoming.parentId))
                            onBackClick()
                            state
                        }
                        is Resource.Error -> {
                            Timber.e(resource.error)
                            state.copy(content = resource)
                        }
                    }
                })
        }
    }

    fun onBackClick() = intent {
        postSideEffect(CompositeEffect.NavigateUp)
    }

    fun onRatingChange(rating: Float) {
        intent {
            reduce {
                // The float from the rating bar is truncated, so 4.7 becomes 4.
                state.copy(rating = rating.toInt())
            }
        }
    }

    fun onNewLineInput() {
        intent {
            reduce {
                // Appends a space and a line break to the end of the current text, whatever the
                // cursor position.
                state.copy(message = state.message.copy(text = state.message.text + " \n"))
            }
        }
    }

    fun onNameChange(text: TextFieldValue) {
        intent {
            reduce {
                // Typing clears any error that a previous submit attempt set on this field.
                state.copy(
                    name = state.name.copy(value = text, isError = false, errorMessage = "")
                )
            }
        }
    }

    fun onEmailChange(text: TextFieldValue) {
        intent {
            reduce {
                state.copy(
                    email = state.email.copy(value = text, isError = false, errorMessage = "")
                )
            }
        }
    }

    fun onMessageChange(text: TextFieldValue) {
        intent {
            reduce {
                state.copy(
                    message = state.message.copy(
                        value = text,
                        isError = false,
                        errorMessage = "",
                    ),
                    supportColor = if (text.text.length < state.mixCommentSize) {
                        getColor206()
                    } else {
                        getColor204()
                    }
                )
            }
        }
    }

    /**
     * When editing, name and email are skipped and only the message length is checked. For
     * example, an edit with a 15-character message under a 20 minimum counts one error and returns
     * false.
     */
    private fun checkAll(): Boolean {
        val isEmailError = if (state.edit) { false } else {
            !Patterns.EMAIL_ADDRESS.matcher(state.email.text)
                .matches()
        }
        val isNameError = if (state.edit) { false } else {
            state.name.text.isBlank()
        }
        val isMessageError = state.message.text.length < state.mixCommentSize
        val errorCount =
            (if (isNameError) 1 else 0) + (if (isEmailError) 1 else 0) + (if (isMessageError) 1 else 0)
        // Error display is queued as a separate intent, while the return value comes straight from
        // the counts computed above. A caller therefore gets the answer before the fields visibly
        // update.
        intent {
            reduce {
                state.copy(
                    name = state.name.copy(
                        isError = isNameError,
                        errorMessage = if (isNameError) {
                            resourceProvider.getString(R.string.add_review_name_error)
                        } else {
                            ""
                        }
                    ),
                    email = state.email.copy(
                        isError = isEmailError,
                        errorMessage = if (isEmailError) {
                            resourceProvider.getString(R.string.empty_email_error)
                        } else {
                            ""
                        }
                    ),
                    message = state.message.copy(
                        isError = isMessageError,
                        errorMessage = if (isMessageError){
                            // The minimum size is passed as a format argument, so the message
                            // states the exact required length.
                            resourceProvider.getString(R.string.lenght_review_message_error, state.mixCommentSize)
                        } else {
                            ""
                        }
                    )
                )
            }
        }
        return errorCount == 0
    }

    fun onFilePickedFromStorage(uris: List<Uri>) {
        intent {
            reduce {
                // New uris are appended and duplicates are dropped by uri, so picking the same
                // image twice leaves one entry.
                state.copy(photos = (state.photos + uris.map {
                    Photo(uri = it.toString())
                }).distinctBy { photo -> photo.uri })
            }
        }
    }


    fun onDelPhoto(photo: Photo) {
        onRemoveImage(photo)
    }

    fun onPickPhotoClick() {
        intent {
            postSideEffect(CompositeEffect.CustomEffect(AddPhotoEffect.OnPermissionRequest))
        }
    }

    fun onPermissionResult(result: Map<String, Boolean>) {
        // An empty result map does nothing at all: no toast and no picker.
        if (result.values.isEmpty()) return
        // A single denied permission shows the toast and ends the flow. The picker opens only when
        // every requested permission was granted.
        result.values.forEach { rez ->
            if (!rez) {
                intent {
                    postSideEffect(CompositeEffect.ShowToast("Permissions not granted"))
                }
                return
            }
        }
        intent {
            postSideEffect(CompositeEffect.CustomEffect(AddPhotoEffect.OpenFilePicker))
        }

    }

    private fun onRemoveImage(photo: Photo) {
        intent {
            // A local photo that has not been uploaded yet leaves the list at once. For the others
            // the photoId is preferred when present. Otherwise the photo's uri string is sent as
            // the path.
            if (photo.photoId == null && !photo.uri.isStartHttps()) {
                reduce { state.copy(photos = state.photos - photo) }
                return@intent
            }
            loadAsResource(
                flow = reviewInteractor.reviewRemoveImage(
                    objectId = incoming.objectId,
                    imageId = photo.photoId?.toString() ?: photo.uri
                ),
                { reduceState -> reduceState },
                { _, resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            state.copy(content = resource)
                        }
                        is Resource.Loaded -> {
                            // After the server confirms removal, other screens are told to refresh
                            // and the photo leaves the local list. On failure the photo stays.
                            postSharedEvent(UpdateComments(incoming.parentId))
                            state.copy(content = resource, photos = state.photos - photo)
                        }
                        is Resource.Error -> {
                            Timber.e(resource.error)
                            state.copy(content = resource)
                        }
                    }
                },
            )
        }
    }

    /**
     * Rating is offered only for non-article targets that are not replies to an existing review.
     */
    private fun checkIsRatingEnable() =
        incoming.objectType != ReviewObjectType.Article && incoming.replyId == null

    @AssistedFactory
    interface Factory {
        fun create(incoming: AddReviewIncoming): AddReviewStore
    }

    companion object {
        /**
         * This is the minimum message length for a new or edited review. Replies use the smaller
         * minimum below, chosen in init through parentId.
         */
        const val MIN_COMMENT_SIZE = 40
        const val MAX_COMMENT_SIZE = 2000
        const val MIN_COMMENT_ANSWER_SIZE = 20
        const val MAX_PHOTO_COUNT = 5
    }
}
