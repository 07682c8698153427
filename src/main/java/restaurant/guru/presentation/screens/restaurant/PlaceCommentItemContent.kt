/*
 * Draws one comment entry of the place screen's lazy list. It shows a preview of the CommentUiInfo
 * at the index and, when its replies are expanded, each child review with click callbacks bound to
 * the screen. It ends with either a divider or a closing spacer. Callbacks are kept with remember,
 * keyed on the screen or store and the review, so recomposition reuses them until those change.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import restaurant.guru.presentation.models.review.CommentUiInfo
import restaurant.guru.presentation.screens.common.review.CommentPreview
import restaurant.guru.presentation.screens.review.reviews.composable.PlaceCommentReview
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.Grey_F1
import restaurant.guru.ui.theme.dimens

class PlaceCommentItemContent(
    private val items: List<Any?>,
    private val screen: PlaceScreen,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The item must be a CommentUiInfo; any other type fails the cast.
        val info = items[index] as CommentUiInfo
        CommentPreview(
            review = info,
            intent = screen.store
        )

        // Children are drawn only while isShowComments is set; otherwise only the preview appears.
        if (info.isShowComments) {
            for (review in info.child) {
                SpacerHeight(height = MaterialTheme.dimens.dp20)

                val store = screen.store
                // Keyed on the store alone, since the photo handler is built from the store and
                // not from the review.
                val onEvent = remember(store) {
                    PlaceShowReviewPhotos(store)
                }
                val addLike: () -> Unit = remember(screen, review) {
                    CommentLikeClick(screen, review)
                }
                val addDislike: () -> Unit = remember(screen, review) {
                    CommentDislikeClick(screen, review)
                }
                val removeLike: () -> Unit = remember(screen, review) {
                    CommentNestedReplyClick(screen, review)
                }
                val removeDislike: () -> Unit = remember(screen, review) {
                    CommentReplyClick(screen, review)
                }
                val select: () -> Unit = remember(screen, review) {
                    CommentDeleteClick(screen, review)
                }

                PlaceCommentReview(
                    review = review,
                    onLikeClick = addLike,
                    onDisLikeClick = addDislike,
                    onEditClick = removeLike,
                    onCommentingClick = removeDislike,
                    onRemoveClick = select,
                    onCommentPhotoClick = onEvent
                )
            }
        }

        // The test compares against screen.state.reviews rather than this list. For example, with
        // three reviews lastIndex is 2, so indexes 0 and 1 get spacer, divider, spacer, and index
        // 2 or any later index gets a single dp25 spacer.
        if (index < screen.state.reviews.lastIndex) {
            SpacerHeight(height = MaterialTheme.dimens.dp16)
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Grey_F1
            )
            SpacerHeight(height = MaterialTheme.dimens.dp16)
        } else {
            SpacerHeight(height = MaterialTheme.dimens.dp25)
        }

    }
}
