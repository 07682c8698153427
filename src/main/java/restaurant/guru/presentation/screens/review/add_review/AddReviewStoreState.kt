/*
 * Holds the add-review screen's whole state as one immutable value, bundling load status, text
 * fields, photos, rating and action type. As a data class, any change means building a new
 * instance, usually through copy() with changed fields.
 */
package restaurant.guru.presentation.screens.review.add_review

import androidx.compose.ui.graphics.Color
import restaurant.guru.domain.entity.Photo
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.review.add_review.models.ReviewActionType
import restaurant.guru.ui.textfields.TextFieldState
import restaurant.guru.ui.theme.getColor204

data class AddReviewStoreState(
    val content: Resource<Unit>,
    val title: String,
    val name: TextFieldState,
    val email: TextFieldState,
    val message: TextFieldState,
    val mixCommentSize: Int,
    val photos: List<Photo>,
    val rating: Int,
    val edit: Boolean,
    val supportColor: Color,
    val isRatingEnable: Boolean,
    val reviewActionType: ReviewActionType,
) {
    companion object {
        /**
         * Starting state: content already Loaded(Unit), all three text fields empty, no photos,
         * rating 0, not editing, rating disabled, action AddReview. getColor204() runs only once,
         * when the companion object initializes.
         */
        val INITIAL = AddReviewStoreState(
            content = Resource.Loaded(Unit),
            title = "",
            name = TextFieldState.INITIAL,
            email = TextFieldState.INITIAL,
            message = TextFieldState.INITIAL,
            mixCommentSize = 40,
            photos = emptyList(),
            rating = 0,
            edit = false,
            supportColor = getColor204(),
            isRatingEnable = false,
            reviewActionType = ReviewActionType.AddReview
        )
    }
}
