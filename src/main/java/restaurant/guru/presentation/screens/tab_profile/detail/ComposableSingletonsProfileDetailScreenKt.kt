package restaurant.guru.presentation.screens.tab_profile.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.dimens

/**
 * Shared composable lambda instances used as spacer items of the profile detail list.
 */
object ComposableSingletonsProfileDetailScreenKt {
  /**
   * Held once in this object, so every list using it receives the same lambda instance.
   */
  internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    SpacerHeight(MaterialTheme.dimens.dp24)
  }

  /**
   * Same as above, with the dp64 dimension.
   */
  internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
    SpacerHeight(MaterialTheme.dimens.dp64)
  }
}
