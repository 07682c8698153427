package restaurant.guru.presentation.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import restaurant.guru.presentation.navigation.LocalNavigators
import restaurant.guru.presentation.navigation.NavigatorTag
import restaurant.guru.presentation.navigation.NavigatorType
import restaurant.guru.presentation.screens.splash.SplashScreen
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.ui.theme.lightsWhite

/**
 * The activity's root: the root navigator starts on the splash and is the ROOT entry of
 * LocalNavigators. While the preview stub is on, a plain backdrop fills the window under the
 * screens.
 */
@Composable
fun Content(isStudPreviewVisible: Boolean, intentData: IntentData) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isStudPreviewVisible) lightsWhite else Color.Transparent)
    ) {
        Navigator(SplashScreen(intentData)) { navigator ->
            CompositionLocalProvider(
                LocalNavigators provides listOf(NavigatorType.Regular(NavigatorTag.ROOT, navigator))
            ) {
                CurrentScreen()
            }
        }
    }
}
