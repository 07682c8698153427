/*
 * Holds five pairs of composable lambdas, one pair each for the home, search, best, profile and
 * chat tabs. In each pair, the content lambda takes the tab's Navigator and extends
 * LocalNavigators with a TAB_ITSELF entry for it. It then calls the matching screen lambda, which
 * renders Voyager's CurrentScreen inside that scope. As object vals, each lambda is created once
 * and reused.
 */
package restaurant.guru.presentation.screens.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import restaurant.guru.presentation.navigation.LocalNavigators
import restaurant.guru.presentation.navigation.NavigatorTag
import restaurant.guru.presentation.navigation.NavigatorType

internal object ComposableSingletons {
  internal val homeCurrentScreen: @Composable () -> Unit = @Composable {
    CurrentScreen()
  }

  /**
   * The provided value is LocalNavigators.current plus a Regular entry, so it builds on the
   * enclosing value rather than ignoring it.
   */
  internal val homeTabContent: @Composable (Navigator) -> Unit = @Composable { navigator ->
    CompositionLocalProvider(
      LocalNavigators provides LocalNavigators.current + NavigatorType.Regular(NavigatorTag.TAB_ITSELF,
          navigator)
    ) {
      // This call must stay inside the provider block so that the rendered screen sees the
      // extended LocalNavigators.
      homeCurrentScreen()
    }
  }

  internal val searchCurrentScreen: @Composable () -> Unit = @Composable {
    CurrentScreen()
  }

  /**
   * Same wrapping as homeTabContent, around searchCurrentScreen.
   */
  internal val searchTabContent: @Composable (Navigator) -> Unit = @Composable { navigator ->
    CompositionLocalProvider(
      LocalNavigators provides LocalNavigators.current + NavigatorType.Regular(NavigatorTag.TAB_ITSELF,
          navigator)
    ) {
      searchCurrentScreen()
    }
  }

  internal val bestCurrentScreen: @Composable () -> Unit = @Composable {
    CurrentScreen()
  }

  /**
   * Same wrapping as homeTabContent, around bestCurrentScreen.
   */
  internal val bestTabContent: @Composable (Navigator) -> Unit = @Composable { navigator ->
    CompositionLocalProvider(
      LocalNavigators provides LocalNavigators.current + NavigatorType.Regular(NavigatorTag.TAB_ITSELF,
          navigator)
    ) {
      bestCurrentScreen()
    }
  }

  internal val profileCurrentScreen: @Composable () -> Unit = @Composable {
    CurrentScreen()
  }

  /**
   * Same wrapping again, around profileCurrentScreen.
   */
  internal val profileTabContent: @Composable (Navigator) -> Unit = @Composable { navigator ->
    CompositionLocalProvider(
      LocalNavigators provides LocalNavigators.current + NavigatorType.Regular(NavigatorTag.TAB_ITSELF,
          navigator)
    ) {
      profileCurrentScreen()
    }
  }

  internal val chatCurrentScreen: @Composable () -> Unit = @Composable {
    CurrentScreen()
  }

  /**
   * Same wrapping, around chatCurrentScreen.
   */
  internal val chatTabContent: @Composable (Navigator) -> Unit = @Composable { navigator ->
    CompositionLocalProvider(
      LocalNavigators provides LocalNavigators.current + NavigatorType.Regular(NavigatorTag.TAB_ITSELF,
          navigator)
    ) {
      chatCurrentScreen()
    }
  }
}
