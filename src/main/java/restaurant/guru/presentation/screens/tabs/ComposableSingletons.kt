package restaurant.guru.presentation.screens.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import restaurant.guru.presentation.navigation.LocalNavigators
import restaurant.guru.presentation.navigation.NavigatorTag
import restaurant.guru.presentation.navigation.NavigatorType

/**
 * Each lambda is stored once here and reused, rather than created anew per call.
 */
internal object ComposableSingletons {
  internal val lambda_1: @Composable () -> Unit = @Composable {
    CurrentScreen()
  }

  /**
   * Exposes the given navigator to the content under TAB_ITSELF, added on top of whatever
   * LocalNavigators already holds from enclosing scopes, so nested screens can still look up outer
   * navigators.
   */
  internal val lambda_2: @Composable (Navigator) -> Unit = @Composable { navigator ->
    CompositionLocalProvider(
      LocalNavigators provides LocalNavigators.current + NavigatorType.Regular(NavigatorTag.TAB_ITSELF,
          navigator)
    ) {
      // Must run inside the provider; rendered outside it, the current screen would not see this
      // tab's navigator.
      lambda_1()
    }
  }

  internal val lambda_3: @Composable () -> Unit = @Composable {
    CurrentScreen()
  }

  /**
   * Same wrapping as lambda_2, around lambda_3.
   */
  internal val lambda_4: @Composable (Navigator) -> Unit = @Composable { navigator ->
    CompositionLocalProvider(
      LocalNavigators provides LocalNavigators.current + NavigatorType.Regular(NavigatorTag.TAB_ITSELF,
          navigator)
    ) {
      lambda_3()
    }
  }

  internal val lambda_5: @Composable () -> Unit = @Composable {
    CurrentScreen()
  }

  internal val lambda_6: @Composable (Navigator) -> Unit = @Composable { navigator ->
    CompositionLocalProvider(
      LocalNavigators provides LocalNavigators.current + NavigatorType.Regular(NavigatorTag.TAB_ITSELF,
          navigator)
    ) {
      lambda_5()
    }
  }

  internal val lambda_7: @Composable () -> Unit = @Composable {
    CurrentScreen()
  }

  internal val lambda_8: @Composable (Navigator) -> Unit = @Composable { navigator ->
    CompositionLocalProvider(
      LocalNavigators provides LocalNavigators.current + NavigatorType.Regular(NavigatorTag.TAB_ITSELF,
          navigator)
    ) {
      lambda_7()
    }
  }

  internal val lambda_9: @Composable () -> Unit = @Composable {
    CurrentScreen()
  }

  internal val lambda_10: @Composable (Navigator) -> Unit = @Composable { navigator ->
    CompositionLocalProvider(
      LocalNavigators provides LocalNavigators.current + NavigatorType.Regular(NavigatorTag.TAB_ITSELF,
          navigator)
    ) {
      lambda_9()
    }
  }
}
