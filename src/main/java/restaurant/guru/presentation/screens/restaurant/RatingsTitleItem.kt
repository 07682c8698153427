/*
 * Lazy-list item that draws the ratings section heading between two spacers, with the top gap
 * chosen by whether an agency is present.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.domain.entity.Agency
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

internal class RatingsTitleItem(
    private val agency: Agency?
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A non-null agency gives a dp10 top gap and a null agency gives dp20. For example, a
        // place with no agency gets dp20 before the title.
        if (agency != null) SpacerHeight(height = MaterialTheme.dimens.dp10)
        else SpacerHeight(height = MaterialTheme.dimens.dp20)
        // Horizontal padding is a literal 16.dp here rather than a theme dimension.
        Text(
            text = stringResource(R.string.restaurant_ratings),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = restaurant.guru.ui.theme.darkGrey,
            style = typography.titleAkrobatH3
        )
        // The bottom gap is always dp15, whatever the agency.
        SpacerHeight(height = MaterialTheme.dimens.dp15)
    }
}
