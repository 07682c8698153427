package restaurant.guru.presentation.screens.review

import androidx.core.os.bundleOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.signInAsAnna
import restaurant.guru.presentation.screens.common.openPlace
import restaurant.guru.presentation.screens.common.see
import restaurant.guru.presentation.screens.places.AppGraph
import restaurant.guru.presentation.screens.review.models.ReviewSource
import restaurant.guru.presentation.screens.review.reviews.ReviewsStore
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.server.GuruServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class ReviewsScreenTest {

    // Job 12: all reviews of a place, then a search among them keeps only the matching one. The search failing
    // (the server away), Repeat on the error loads the reviews again once it is back, and the screen stays.
    @Test
    fun listsAllReviewsAndSearchesThem() {
        var server = GuruServer(0).start()
        val port = server.port
        System.setProperty("app.api.host", "http://127.0.0.1:$port")
        Device().use { device ->
            device.openPlace("Pizz", "Pizzeria Il Forno")
            device.step("tap Reviews")
            device.see("Reviews of Pizzeria Il Forno (4)")
            device.see("Good pizza and a nice atmosphere")
            server.stop()
            device.step("type Search=beer")
            device.step("submit")
            device.see("Repeat")
            server = GuruServer(port).start()
            device.step("tap Repeat")
            device.see("Best beer I have had")
            assertFalse(device.texts().any { it.startsWith("Good pizza") })
        }
        server.stop()
        System.clearProperty("app.api.host")
    }

    // Jobs 12 and 21: signed in, the author's own published review in the list carries its actions,
    // and deleting it takes it off the list and off the server.
    @Test
    fun ownReviewCanBeDeleted() = AppGraph().use { app ->
        signInAsAnna()
        val store = app.store(ReviewsStore::class.java) {
            (it as ReviewsStore.Factory).create(bundleOf("SOURCE_KEY" to ReviewSource.Default(1001, ParentSearchTab.Search, emptyList())))
        }
        app.await { store.state.review.any { it.isUser } }
        val own = store.state.review.single { it.isUser }
        assertTrue(own.isActions)
        store.onCommentRemoveClick(own.commentId)
        app.await { store.state.idRemoveReview != null }
        store.onApplyDeleteReviewClick()
        app.await { store.state.review.none { it.isUser } }
        assertTrue(store.state.review.isNotEmpty() && store.state.review.none { it.isUser })
        assertNull(app.server.data.comment(own.commentId))
    }
}
