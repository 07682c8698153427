/*
 * The rating chip reuses ReviewFilterChip and adds its own remembered open flag. One label helper
 * draws both the chip and each menu row, so the text "all ratings" or a star bar looks the same in
 * both places.
 */
package restaurant.guru.presentation.screens.review.reviews.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import restaurant.guru.R
import restaurant.guru.ui.RatingBar
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * Chip with the selected star rating (or "all ratings" for null); a tap opens the list of 5..1
 * stars and "all ratings", and the picked value (null for all) goes to onRatingSelect.
 */
@Composable
fun RatingsDropDown(
    ratingSelect: Int?,
    onRatingSelect: (Int?) -> Unit,
) {
    var isExpanded by remember { mutableStateOf(false) }
    Box {
        ReviewFilterChip(isSelected = ratingSelect != null, onClick = { isExpanded = true }) {
            RatingLabel(ratingSelect)
        }
        DropdownMenu(expanded = isExpanded, onDismissRequest = { isExpanded = false }) {
            // Items run in the order null, 5, 4, 3, 2, 1. Picking 3 closes the menu and passes 3
            // to onRatingSelect; picking the first row passes null.
            listOf(null, 5, 4, 3, 2, 1).forEach { rating ->
                DropdownMenuItem(
                    text = { RatingLabel(rating) },
                    onClick = {
                        isExpanded = false
                        onRatingSelect(rating)
                    }
                )
            }
        }
    }
}

@Composable
private fun RatingLabel(rating: Int?) {
    // Null is the only value that gets text instead of stars.
    if (rating == null) {
        Text(
            text = stringResource(R.string.reviews_all_rating),
            color = darkGrey,
            style = typography.bodyMnormalRoboto
        )
    } else {
        // The Int becomes a Float for RatingBar, so only whole ratings are drawn; for example, 4
        // is drawn as 4.0.
        RatingBar(rating = rating.toFloat(), spacing = MaterialTheme.dimens.dp2)
    }
}
