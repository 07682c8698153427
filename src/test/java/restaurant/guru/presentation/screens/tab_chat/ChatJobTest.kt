package restaurant.guru.presentation.screens.tab_chat

import org.junit.Assert.assertTrue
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
class ChatJobTest {

    // AI chat (job 18): the assistant greets, a hint is sent as the user's message and its answer names places.
    @Test
    fun hintIsAnsweredWithPlaces() {
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.see("Ristorante La Scala")
            device.step("tap Tab chat")
            device.see("Hello! I can find places")
            assertTrue(device.texts().toString(), device.texts().none { "</" in it })
            device.step("tap Best Pasta in Rome")
            device.see("In Rome I suggest: Trattoria da Enzo")
            // The sent hint shows as the user's own bubble above the answer (the hint row stays below it).
            val texts = device.texts()
            assertTrue(texts.toString(), texts.indexOf("Best Pasta in Rome") in 0 until texts.indexOfFirst { "In Rome I suggest" in it })
        }
    }
}
