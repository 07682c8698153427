/*
 * Drives the whole app through a Device under Robolectric: it denies location, waits for Home's
 * list, opens the chat tab, then rebuilds the activity from its saved state and checks that the
 * chat greeting still shows before going back to Home.
 */
package restaurant.guru.presentation.activity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.see

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class StateRestoreTest {

    // Saved state: after the activity is recreated from its saved state the user is still on the tab they left.
    @Test
    fun recreatedActivityKeepsTheOpenTab() {
        Device(pacedFrames = false).use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.see("Ristorante La Scala")
            device.step("tap Tab chat")
            device.see("Hello! I can find places")
            // The controller destroys the activity and builds it again from its saved-state
            // bundle, so the next check fails if the open tab is not restored.
            device.controller.recreate()
            device.see("Hello! I can find places")
            device.step("tap Tab home")
            device.see("Ristorante La Scala")
        }
    }
}
