package restaurant.guru.presentation.screens.articles

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.scrollTo
import restaurant.guru.presentation.screens.common.see

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class ArticlesJobTest {

    // Articles: from Home's guides to the list of all articles, then an article's text and its restaurants.
    @Test
    fun homeGuidesListOpensAnArticleWithItsPlaces() {
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.see("Ristorante La Scala")
            device.scrollTo("Article gourmet guides")
            device.step("tap All")
            device.see("Paris bistros worth the queue")
            device.step("tap Where to eat pasta in Rome")
            device.see("Rome takes its pasta seriously")
            device.scrollTo("Roman trattoria with homemade pasta")
        }
    }
}
