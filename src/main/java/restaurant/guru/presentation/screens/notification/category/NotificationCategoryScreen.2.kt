package restaurant.guru.presentation.screens.notification.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import restaurant.guru.R
import restaurant.guru.presentation.screens.notification.models.NotificationCategoryUi
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.f9
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader

@Composable
private fun NotificationCategory(category: NotificationCategoryUi.Category,  onClickCategory: (NotificationCategoryUi.Category) -> Unit) {
    // The whole column is the click target and hands the same category back; the checkbox image
    // has no handler of its own and only mirrors isSelected.
    Column(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            onClickCategory(category)
        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SpacerHeight(height = MaterialTheme.dimens.dp6)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GuruImageGlideLoader(
                modifier = Modifier.size(MaterialTheme.dimens.dp30), image = category.iconUrl
            )
            SpacerWidth(width = MaterialTheme.dimens.dp6)
            // weight(1f) gives the name the width left after the icon and checkbox, so a long name
            // ends in an ellipsis on one line instead of pushing the checkbox off the row.
            Text(
                text = category.name,
                modifier = Modifier.weight(1f),
                color = darkGrey,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.robotoNormal15sp,
            )
            // With a null contentDescription, the checked state is not announced on its own.
            Image(
                painterResource(id = if (category.isSelected) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off),
                contentDescription = null
            )
        }
        SpacerHeight(height = MaterialTheme.dimens.dp6)
        HorizontalDivider()
    }
}

@Composable
private fun NotificationCategoryAll(title: State<String>, ic: State<Boolean>, onClickAll: () -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(color = f9)
        .clickable {
            onClickAll()
        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = f9),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title.value,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = MaterialTheme.dimens.dp6, bottom = MaterialTheme.dimens.dp6
                    )
                    .background(color = f9),
                color = color203,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.robotoNormal15sp,
            )
            // ic only chooses which checkbox drawable shows; taps are handled by the enclosing
            // column.
            Image(
                painterResource(id = if (ic.value) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.dp6))

        HorizontalDivider()
    }
}
