package restaurant.guru.presentation.screens.review.reviews

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.coroutines.launch
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.review.models.ReviewSource
import restaurant.guru.presentation.screens.review.reviews.composable.PlaceCommentMoreDialog
import restaurant.guru.presentation.screens.review.reviews.composable.ReviewBottomSheetContent
import restaurant.guru.ui.ResourceContentV2

data class ReviewsScreen(
    private val reviewSource: ReviewSource,
    private val bundle: Bundle = bundleOf()
) : BaseScreen<ReviewsStoreState, ReviewsStore>(), Parcelable {

    /**
     * Screens whose sources give the same toString share this key.
     */
    override val key: String = reviewSource.toString()

    override val storeFactory: @Composable () -> ReviewsStore
        get() = {
            // The source is put into the bundle only once so the store can read it on creation
            getViewModel<ReviewsStore, ReviewsStore.Factory> { factory ->
                if (bundle.isEmpty) {
                    // The bundle is filled only when empty. A bundle restored from a parcel
                    // already holds the source, so it is not written again.
                    bundle.putSerializable(SOURCE_KEY, reviewSource)
                }
                factory.create(bundle)
            }
        }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Compose() {
        // This runs on every recomposition, so the bottom tabs stay hidden while this screen is
        // shown.
        isBottomTabVisible().value = false
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
        )

        // The constant key runs this once while the screen stays in composition, not on every
        // recomposition.
        DisposableEffect("TabsEffect") {
            getStore().hideTabs()

            onDispose {
            }
        }

        val scope = rememberCoroutineScope()

        DisposableEffect(Unit) {
            onDispose {
            }
        }

        val lazyListState = rememberLazyListState()

        LaunchedEffect(lazyListState) {
            composeListEffect(lazyListState, this@ReviewsScreen)
        }

        val bottomSheetShape = RoundedCornerShape(
            topStart = 10.dp, topEnd = 10.dp, bottomStart = 0.dp, bottomEnd = 0.dp
        )

        ModalBottomSheetLayout(sheetContent = {
            getState().reviewsBottomSheetState.let { state ->
                if (state is ReviewsBottomSheetState.ReviewBottomSheetDialog) {
                    val commentId = state.id
                    ReviewBottomSheetContent(
                        commentId = commentId, report = { id, comment, cause ->
                            getStore().onReportProblemClick(id, comment, cause)
                        }
                    ) {
                        // hide() suspends, so it needs a coroutine. The remembered scope ties it
                        // to this composition.
                        scope.launch {
                            sheetState.hide()
                        }
                    }
                }

            }
        }, sheetState = sheetState, sheetShape = bottomSheetShape
        ) {
            getState().content.ResourceContentV2(refresh = {
                getStore().onBackClick()
            }) {
                composeContent(lazyListState, scope)
            }
        }

        getState().reviewsDialogState.let { state ->
            if (state is ReviewsDialogState.ReviewsReviewMoreDialog) {
                val reviewId = state.review.commentId.toString()
                PlaceCommentMoreDialog(reviewId = reviewId, complain = {
                    getStore().showBottomSheet(ReviewsBottomSheetState.ReviewBottomSheetDialog(it))
                    scope.launch {
                        sheetState.show()
                    }
                }) {
                    getStore().onDismissDialog()
                }
            }
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order createFromParcel reads them, serializable first, then
     * bundle. Changing one order without the other breaks restoring.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(reviewSource)
        dest.writeBundle(bundle)
    }

    companion object {

        const val SOURCE_KEY = "SOURCE_KEY"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewsScreen> {
            override fun createFromParcel(parcel: Parcel): ReviewsScreen {
                return ReviewsScreen(
                    reviewSource = parcel.readSerializable() as ReviewSource,
                    bundle = parcel.readBundle(ReviewsScreen::class.java.classLoader)!!
                )

            }

            override fun newArray(size: Int): Array<ReviewsScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
