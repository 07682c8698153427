package restaurant.guru.presentation.screens.tab_home

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.composeRoot
import restaurant.guru.presentation.screens.common.see
import restaurant.guru.presentation.screens.common.semanticsNodes

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class HomeCardTest {

    // Open a place from Home: a tap on a card's photo (the name under it takes no taps) opens that restaurant's page.
    @Test
    fun tapOnCardOpensThePlace() {
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.see("Ristorante La Scala")
            device.touchPhotoAbove("Ristorante La Scala")
            device.see("Restaurant rout")
        }
    }
}

/** Touches the middle of the 150dp photo drawn 6dp above the first text [name] on Home. */
private fun Device.touchPhotoAbove(name: String) {
    step("screenshot /dev/null")
    val root = composeRoot(activity)
    val nodes = root.semanticsNodes()
    val bounds = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }.boundsInRoot
    val y = bounds.top - 81 * activity.resources.displayMetrics.density
    val t = SystemClock.uptimeMillis()
    root.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bounds.center.x, y, 0))
    root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bounds.center.x, y, 0))
}
