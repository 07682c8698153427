package restaurant.guru.presentation.screens.galleryWithCategory

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.openPlace
import restaurant.guru.presentation.screens.common.scrollTo
import restaurant.guru.presentation.screens.common.see
import restaurant.guru.presentation.screens.common.touchBetween

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class GalleryNewScreenTest {

    // Job 14 on screen: the first gallery the app opens shows the tapped photo under the place's name.
    // (In a class of its own: the gallery's state must be first built by this screen, not by another test in the same JVM.)
    @Test
    fun firstOpenedGalleryShowsTheTappedPhoto() {
        Device().use { device ->
            device.openPlace("Tratt", "Trattoria da Enzo")
            device.scrollTo("Restaurant gallery")
            device.step("scroll down")
            device.touchBetween("Restaurant gallery", "/r/1001", 0.3f)
            device.see("1/4")
            device.see("Trattoria da Enzo")
        }
    }
}
