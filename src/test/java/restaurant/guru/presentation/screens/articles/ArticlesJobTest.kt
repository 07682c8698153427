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

    // Articles: from Home's guides to the list of all articles, then an article's text, its restaurants and its related articles.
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
            // The related articles' "See all" opens the list of that article's related articles, not all of them.
            device.scrollTo("Related articles")
            device.step("tap See all")
            val end = System.currentTimeMillis() + 20_000
            while (device.texts().let { "Related articles" !in it || "Article gourmet guides" in it }) {
                check(System.currentTimeMillis() < end) { "not the related list: ${device.texts()}" }
                device.settle(200)
            }
        }
    }
}
