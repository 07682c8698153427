/*
 * Holds one shared composable lambda that shows the review moderation notice as dark grey text
 * with 16dp padding. Because it runs with a ColumnScope receiver, it can only be placed where a
 * column scope is supplied.
 */
package restaurant.guru.presentation.screens.common.review

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import restaurant.guru.R
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

/**
 * As a Kotlin object, this has a single instance, so lambda1 is built once and the same lambda is
 * reused wherever it is passed.
 */
internal object ComposableSingletonsCommentPreviewHeaderKt1 {
    // Dropdown menu content with the moderation notice.
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(MaterialTheme.dimens.dp16),
            color = darkGrey,
            style = typography.bodyMnormalRoboto,
            text = stringResource(R.string.reviews_moderation)
        )
    }
}
