package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

/**
 * Composable list item for the place screen that shows a full-width "leave feedback" button with
 * 16 dp side padding and a dp25 gap below it. A tap calls the screen store's onAddReview with no
 * arguments. The comment handlers in this package, by contrast, pass a replyId and sometimes a
 * parentId. The lazy item scope serves only as the receiver of with.
 */
class PlaceScreenLeaveFeedbackItem(
    private val screen: PlaceScreen
) {
    @Suppress("unused")
    @Composable
    operator fun invoke(parentScope: LazyItemScope) = with(parentScope) {
        SecondaryButtonNormal(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.restaurant_comment_leave_feedback),
            onClick = { screen.store.onAddReview() }
        )
        SpacerHeight(height = MaterialTheme.dimens.dp25)
    }
}
