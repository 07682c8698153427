/*
 * Draws a full-width button with horizontal padding that asks the store to start adding a review.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.button.SecondaryButtonNormal

@Composable
fun LazyItemScope.LeaveFeedbackItem(screen: ReviewsScreen) {
    // The click lambda is remembered per screen, so recomposition reuses the same instance until a
    // different screen is passed.
    SecondaryButtonNormal(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.restaurant_comment_leave_feedback),
        onClick = remember(screen) { { screen.store.onAddReview() } },
    )
}
