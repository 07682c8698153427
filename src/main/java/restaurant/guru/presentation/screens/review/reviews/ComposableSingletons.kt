/*
 * Holds fixed composable content for items of a lazy list: vertical spacers and centered "not
 * found" messages. Each value is a LazyItemScope extension lambda kept as a single object-level
 * instance, so callers reuse the same value across compositions.
 */
package restaurant.guru.presentation.screens.review.reviews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import restaurant.guru.R
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

object ComposableSingletons {
  /**
   * Vertical gap whose height is the theme's dp16 dimension.
   */
  internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    SpacerHeight(MaterialTheme.dimens.dp16)
  }

  /**
   * Spacer with no size of its own; navigationBarsPadding gives it the navigation bar's height, so
   * the list's end clears that bar.
   */
  internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.navigationBarsPadding())
  }

  /**
   * Full-width centered message for the photo-review case, padded horizontally by dp16 and
   * followed by the same gap as lambda1.
   */
  internal val lambda3: @Composable LazyItemScope.() -> Unit = {
    Text(
      modifier = Modifier
        .padding(horizontal = MaterialTheme.dimens.dp16)
        .fillMaxWidth(),
      textAlign = TextAlign.Center,
      style = typography.bodyMnormalRoboto,
      color = color204,
      text = stringResource(R.string.restaurant_review_wit_photo_not_found)
    )
    SpacerHeight(MaterialTheme.dimens.dp16)
  }

  /**
   * Same layout as lambda3, but it shows the general review not-found string. Keep the two in step
   * when changing the style.
   */
  internal val lambda4: @Composable LazyItemScope.() -> Unit = {
    Text(
      modifier = Modifier
        .padding(horizontal = MaterialTheme.dimens.dp16)
        .fillMaxWidth(),
      textAlign = TextAlign.Center,
      style = typography.bodyMnormalRoboto,
      color = color204,
      text = stringResource(R.string.restaurant_review_not_found)
    )
    SpacerHeight(MaterialTheme.dimens.dp16)
  }
}
